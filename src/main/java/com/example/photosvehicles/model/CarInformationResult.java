/*
 * The parsed assets/car.json: one entry per make with its description.
 */
package com.example.photosvehicles.model;

public class CarInformationResult {
    private Car[] car;

    public Car[] getCar() {
        return car;
    }

    public static class Car {
        private String name;
        private String information;

        public String getName() {
            return name;
        }

        public String getInformation() {
            return information;
        }
    }
}
