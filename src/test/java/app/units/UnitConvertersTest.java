/*
 * Checks converters that hold one value as both metric and imperial text: conversion, rounding
 * modes and unparsable input.
 */
package app.units;

import static org.junit.Assert.assertEquals;

import java.text.DecimalFormat;

import org.junit.Test;

public class UnitConvertersTest {

    @Test
    public void speedIsHeldInBothSystems() {
        SpeedConverter speed = new SpeedConverter("36");
        assertEquals("36", speed.getMetricValue());
        // 36 × 0.6214 is about 22.37, shown to one decimal as 22.4.
        assertEquals("22.4", speed.getImperialValue());
        assertEquals(36.0, speed.getValue("m"), 0);
        assertEquals(22.4, speed.getValue("f"), 0);

        speed.setValueAndUnit("10", "f");
        // Setting 10 in "f" makes the imperial side the source: 10 / 0.6214 is about 16.09, so
        // 16.1.
        assertEquals("16.1", speed.getMetricValue());
        assertEquals("10", speed.getImperialValue());
    }

    @Test
    public void centiSpeedRoundTrips() {
        assertEquals("1000", SpeedConverter.toCentiSpeed("36"));
        assertEquals("36.0", SpeedConverter.toSpeedDecimal("1000"));
        // Centi-speed is 36 / 3.6 = 10, times 100 = 1000; for 15 it is 416.67, rounded to 417.
        assertEquals("417", SpeedConverter.toCentiSpeed("15"));
    }

    @Test
    public void roundingModesOfTheReadSide() {
        FeetConverter feet = new FeetConverter("10");
        assertEquals("32.8", feet.getImperialValue());
        feet.setRoundedValueAndUnit("10", "m", 2);
        // 10 × 3.28084 = 32.8084, kept to two places as 32.81 instead of the default 32.8.
        assertEquals("32.81", feet.getImperialValue());
        FeetConverter height = new FeetConverter("1.25");
        assertEquals(1.2, height.getValue("m"), 0);
        assertEquals(1.2, height.getValueHalfDown("m", 1), 0);
        assertEquals(1.3, height.getValueHalfUp("m", 1), 0);
    }

    @Test
    public void aWholeFahrenheitValueKeepsItsFractionInCelsius() {
        TemperatureConverter temperature = new TemperatureConverter("37", new DecimalFormat("0.0"));
        temperature.setValueAndUnit("100", "f");
        // (100 − 32) × 5 / 9 = 37.78, so half-up to one place gives 37.8.
        assertEquals(37.8, temperature.getValueHalfUp("c", 1), 0);
    }

    @Test
    public void unparsableInputKeepsTheOtherSideAndReadsAsZero() {
        FeetConverter feet = new FeetConverter("10");
        feet.setValue("ten");
        assertEquals("32.8", feet.getImperialValue());
        assertEquals("ten", feet.getMetricValue());
        assertEquals(0.0, feet.getValue("m"), 0);
    }
}
