/*
 * Abstract Runnable that holds a start value and an end value for subclasses to animate between.
 */
package app.chart;

public abstract class AnimationTask implements Runnable {
   public float fromValue;
   public float toValue;
}
