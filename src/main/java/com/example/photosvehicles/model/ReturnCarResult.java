/*
 * The recognition service's reply: the candidate vehicles, best first.
 */
package com.example.photosvehicles.model;

/**
 * The list in result keeps the order of the reply. RecognitionTest expects the second entry to
 * show "相似度：0.2".
 */
public class ReturnCarResult {
    private Result[] result;

    public Result[] getResult() {
        return result;
    }

    public static class Result {
        private String name;
        /**
         * Shown with the prefix "相似度：" in the rows of ShowCarActivity.
         */
        private double score;
        private String year;

        public String getName() {
            return name;
        }

        public double getScore() {
            return score;
        }

        public String getYear() {
            return year;
        }
    }
}
