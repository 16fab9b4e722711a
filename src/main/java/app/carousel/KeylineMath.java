package app.carousel;

/**
 * Holds a start and end value and offers inverse interpolation between two bounds.
 */
public abstract class KeylineMath {
    public float start;
    public float end;

    // Position of size between start (0) and end (1)
    public static float inverseLerp(float size, float start, float end) {
        // Example: size 5 between start 0 and end 10 gives 0.5. When start equals end the
        // expression divides by zero.
        return 1.0f - ((size - end) / (start - end));
    }
}
