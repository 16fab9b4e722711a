/*
 * Builds one candidate carousel layout of small, medium and large items and scores it, and
 * findBest picks the cheapest candidate over every count combination. The constructor moves the
 * small size within its bounds toward filling the container. It then solves for the large size so
 * the total matches the container, and trades some medium width back toward the requested large
 * size. Cost is the large size's drift from the request times priority, or Float.MAX_VALUE when
 * the sizes are badly ordered.
 */
package app.carousel;

import androidx.core.math.MathUtils;

public final class CarouselArrangement {
    /**
     * Position of this candidate in findBest's loop order, starting at 1; it scales the cost, so
     * later combinations pay more for the same drift.
     */
    public final int priority;

    public int smallCount;
    public float smallSize;
    public int mediumCount;
    public float mediumSize;
    public final int largeCount;
    public float largeSize;

    public final float cost;

    public CarouselArrangement(int priority, float itemSize, float smallSizeMin, float smallSizeMax, int smallCount,
                               float mediumSize,
                               int mediumCount,
                               float largeSize,
                               int largeCount,
                               float containerSize) {
        this.priority = priority;
        this.smallSize = MathUtils.clamp(itemSize, smallSizeMin, smallSizeMax);
        this.smallCount = smallCount;
        this.mediumSize = mediumSize;
        this.mediumCount = mediumCount;
        this.largeSize = largeSize;
        this.largeCount = largeCount;
        // Move smallSize, within its bounds, toward small + medium + large == containerSize
        float gap = containerSize - (this.smallSize * smallCount + (mediumSize * mediumCount + largeSize * largeCount));
        // Example: container 100, smallCount 2 at 10, one large of 70 and no mediums give gap 10;
        // each small may gain 5 but only up to smallSizeMax, so with a max of 12 the small size
        // becomes 12.
        if (smallCount > 0 && gap > 0) {
            this.smallSize += Math.min(gap / smallCount, smallSizeMax - this.smallSize);
        } else if (smallCount > 0 && gap < 0) {
            this.smallSize += Math.max(gap / smallCount, smallSizeMin - this.smallSize);
        }
        if (this.smallCount <= 0) {
            this.smallSize = 0;
        }
        // Adjust the large size so that small + medium + large == containerSize

        float smallSize = ((this.smallCount > 0) ? this.smallSize : 0);
        // Mediums are set to the small/large average on the next line, so each counts as half a
        // small plus half a large; solving the total for the large size gives this. Example:
        // container 100, small 10, counts 2/2/1 give (100 - 30) / 2 = 35 and a medium of 22.5.
        this.largeSize = (containerSize - (this.smallCount + this.mediumCount / 2f) * smallSize) / (largeCount + this.mediumCount / 2f);
        this.mediumSize = (smallSize + this.largeSize) / 2;
        // Moves size between mediums and larges toward the requested large size, capped at ten
        // percent of the total medium width, and keeps the total unchanged. Example: requested 40
        // versus 35, with one large and two mediums at 22.5; the cap of 4.5 wins, so mediums
        // become 20.25 and the large becomes 39.5.
        if (this.mediumCount > 0 && this.largeSize != largeSize) {
            var gapSize = (largeSize - this.largeSize) * largeCount;
            var mediumChangeMax = this.mediumSize * .1f * this.mediumCount;
            gapSize = Math.min(Math.abs(gapSize), mediumChangeMax);
            if ((largeSize - this.largeSize) * largeCount > 0) {
                this.mediumSize -= gapSize / this.mediumCount;
                this.largeSize += gapSize / largeCount;
            } else {
                this.mediumSize += gapSize / this.mediumCount;
                this.largeSize -= gapSize / largeCount;
            }
        }

        // With all three kinds present, sizes must strictly decrease from large to medium to
        // small. Otherwise the candidate is rejected only when larges and smalls both exist and
        // the large is not bigger than the small.
        if (largeCount > 0 && this.smallCount > 0 && this.mediumCount > 0) {
            if (this.largeSize > this.mediumSize && this.mediumSize > this.smallSize) {
                this.cost = priority * Math.abs(largeSize - this.largeSize);
            } else {
                this.cost = Float.MAX_VALUE; // not a valid arrangement
            }
        } else if (largeCount <= 0 || this.smallCount <= 0 || this.largeSize > this.smallSize) {
            this.cost = priority * Math.abs(largeSize - this.largeSize);
        } else {
            this.cost = Float.MAX_VALUE; // not a valid arrangement
        }

    }

    public static CarouselArrangement findBest(float containerSize, float itemSize, float smallSizeMinimum, float smallSizeMax,
                                               int[] smallCounts,
                                               float mediumSize,
                                               int[] mediumCounts,
                                               float largeSize,
                                               int[] largeCounts) {
        CarouselArrangement bestArrangement = null;
        // Priority rises for every combination tried, chosen or not, and strict less-than keeps
        // the earlier candidate on ties. Empty count arrays leave the result null.
        int priority = 1;
        for (int largeCount : largeCounts) {
            for (int mediumCount : mediumCounts) {
                for (int smallCount : smallCounts) {
                    var arrangement = new CarouselArrangement(
                            priority,
                            itemSize,
                            smallSizeMinimum, smallSizeMax,
                            smallCount,
                            mediumSize,
                            mediumCount,
                            largeSize,
                            largeCount,
                            containerSize);
                    if (bestArrangement == null ||
                        arrangement.cost < bestArrangement.cost) {
                        bestArrangement = arrangement;
                        // Priority here is at least 1, so cost is never negative and no later
                        // candidate can beat zero.
                        if (bestArrangement.cost == 0) {
                            return arrangement;
                        }
                    }
                    priority++;
                }
            }
        }
        return bestArrangement;
    }

    @Override
    public final String toString() {
        return "Arrangement [" +
               ("" + "priority=" + priority) +
               (", smallCount=" + smallCount + ", smallSize=" + smallSize) +
               (", mediumCount=" + mediumCount + ", mediumSize=" + mediumSize) +
               (", largeCount=" + largeCount + ", largeSize=" + largeSize) +
               (", cost=" + cost) +
               ']';

    }
}
