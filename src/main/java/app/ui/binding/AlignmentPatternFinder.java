/*
 * Locates an alignment pattern in a BitGrid and estimates module size from pixel runs.
 * moduleSizeOneWay measures black-white-black runs along the line between two points, in both
 * directions, through sizeOfBlackWhiteBlackRunBothWays. That method calls
 * sizeOfBlackWhiteBlackRun, which steps along the line one pixel at a time with an error term.
 * findAlignmentInRegion clips a window around an estimated centre to the grid and scans its rows
 * outward from the middle. It passes each white-black-white run that fits the ratio to
 * AlignmentSearch.handleCandidate.
 */
package app.ui.binding;

import barcode.PatternNotFoundException;
import barcode.PointCallback;
import barcode.common.BitGrid;
import barcode.detector.AlignmentMatch;
import barcode.detector.AlignmentSearch;
import barcode.detector.PatternPoint;

import java.util.ArrayList;

public final class AlignmentPatternFinder {
    /**
     * Stored as Object but always cast to BitGrid wherever it is read.
     */
    public final Object image;
    /**
     * Left null by the single-argument constructor. It is passed on to AlignmentSearch as is.
     */
    public Object resultPointCallback;

    public AlignmentPatternFinder(BitGrid image, PointCallback resultPointCallback) {
        this.image = image;
        this.resultPointCallback = resultPointCallback;
    }

    // Estimates the module size from the black-white-black runs measured both ways between the two points.
    public float moduleSizeOneWay(PatternPoint pattern, PatternPoint otherPattern) {
        int fromX = (int) pattern.x;
        int fromY = (int) pattern.y;
        int toX = (int) otherPattern.x;
        int toY = (int) otherPattern.y;
        float estimate = sizeOfBlackWhiteBlackRunBothWays(fromX, fromY, toX, toY);
        // The second measurement starts from the other point and runs back towards the first one.
        float otherEstimate = sizeOfBlackWhiteBlackRunBothWays((int) otherPattern.x, toY, (int) pattern.x, fromY);
        if (Float.isNaN(estimate)) {
            // If one direction gave NaN, the other one alone is divided by 7. With both present,
            // their sum over 14 is the mean of the two values over 7.
            return otherEstimate / 7.0F;
        }
        if (Float.isNaN(otherEstimate)) {
            return estimate / 7.0F;
        }
        return (estimate + otherEstimate) / 14.0F;
    }

    public AlignmentMatch findAlignmentInRegion(float moduleSize, int estX, int estY, float allowanceFactor) throws PatternNotFoundException {
        // Example: moduleSize 4 with factor 2 gives allowance 8. With estX 5, left is max(0, -3) =
        // 0. In a 100-wide grid, searchWidth is min(99, 13) - 0 = 13, which is not below minSpan
        // 12, so the search proceeds.
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estX - allowance);
        BitGrid grid = (BitGrid) this.image;
        int searchWidth = Math.min(grid.width - 1, estX + allowance) - left;
        float minSpan = 3.0F * moduleSize;
        if (searchWidth < minSpan) {
            throw PatternNotFoundException.INSTANCE;
        }
        int top = Math.max(0, estY - allowance);
        int searchHeight = Math.min(grid.height - 1, estY + allowance) - top;
        if (searchHeight < minSpan) {
            throw PatternNotFoundException.INSTANCE;
        }
        AlignmentSearch search = new AlignmentSearch((BitGrid) this.image, left, top, searchWidth, searchHeight, moduleSize, (PointCallback) resultPointCallback);
        int width = search.width;
        int startX = search.startX;
        int maxX = width + startX;
        int height = search.height;
        int middleY = height / 2 + search.startY;
        int[] counts = new int[3];
        AlignmentMatch match;
        for (int step = 0; step < height; step++) {
            // Scan rows alternately below and above the middle row.
            int y = ((step & 1) == 0 ? (step + 1) / 2 : -((step + 1) / 2)) + middleY;
            counts[0] = 0;
            counts[1] = 0;
            counts[2] = 0;
            int x = startX;
            BitGrid searchImage;
            while (true) {
                searchImage = search.image;
                // Skips leading unset pixels, so counts[0] starts at 0 and state 0 is first
                // entered on a set pixel.
                if (x >= maxX || searchImage.get(x, y)) {
                    break;
                }
                x++;
            }
            int state = 0;
            for (; x < maxX; x++) {
                if (searchImage.get(x, y)) {
                    // counts[1] holds the set run and counts[2] the unset run after it. Reaching a
                    // set pixel in state 2 closes one white-black-white triple.
                    if (state == 1) {
                        counts[1]++;
                    } else if (state == 2) {
                        if (search.matchesRatio(counts)) {
                            match = search.handleCandidate(y, x, counts);
                            if (match != null) {
                                return match;
                            }
                        }
                        // After a triple is tested, the trailing unset run becomes the leading one
                        // and the current set pixel starts a new run of length 1.
                        counts[0] = counts[2];
                        counts[1] = 1;
                        counts[2] = 0;
                        state = 1;
                    } else {
                        state++;
                        counts[state]++;
                    }
                } else {
                    if (state == 1) {
                        state++;
                    }
                    counts[state]++;
                }
            }
            // A triple still open at the row end is tested too, using maxX as its end column.
            if (search.matchesRatio(counts)) {
                match = search.handleCandidate(y, maxX, counts);
                if (match != null) {
                    return match;
                }
            }
        }
        // When no row yields a match, the first stored candidate is returned. If none were stored,
        // PatternNotFoundException is thrown.
        ArrayList candidates = search.candidates;
        if (candidates.isEmpty()) {
            throw PatternNotFoundException.INSTANCE;
        }
        match = (AlignmentMatch) candidates.get(0);
        return match;
    }

    // Walks the line from (fromX, fromY) towards (toX, toY) and returns how far the black-white-black run reaches.
    public float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY) {
        // The axis with the larger span becomes the major axis, so every step advances exactly one
        // pixel along it.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int fromMajor;
        int toMajor;
        int fromMinor;
        int toMinor;
        if (steep) {
            fromMajor = fromY;
            toMajor = toY;
            fromMinor = fromX;
            toMinor = toX;
        } else {
            fromMajor = fromX;
            toMajor = toX;
            fromMinor = fromY;
            toMinor = toY;
        }
        int majorSpan = Math.abs(toMajor - fromMajor);
        int minorSpan = toMinor - fromMinor;
        int absMinorSpan = Math.abs(minorSpan);
        // The error starts at minus half the major span, so the minor coordinate moves once the
        // accumulated minor span passes the midpoint.
        int error = -majorSpan / 2;
        int minorStep = -1;
        int majorStep;
        if (fromMajor < toMajor) {
            majorStep = 1;
        } else {
            majorStep = -1;
        }
        if (fromMinor < toMinor) {
            minorStep = 1;
        }
        int end = toMajor + majorStep;
        int minor = fromMinor;
        int state = 0;
        for (int major = fromMajor; major != end; major += majorStep) {
            int x = steep ? minor : major;
            int y = steep ? major : minor;
            boolean lookingForBlack;
            // State 0 waits for an unset pixel, state 1 for a set one, and state 2 for an unset
            // one again. The walk is assumed to start inside a set run.
            if (state == 1) {
                lookingForBlack = true;
            } else {
                lookingForBlack = false;
            }
            if (lookingForBlack == ((BitGrid) this.image).get(x, y)) {
                // The third transition ends the run, and the Euclidean distance from the start to
                // this pixel is returned.
                if (state == 2) {
                    int majorDistance = major - fromMajor;
                    int minorDistance = minor - fromMinor;
                    return (float) Math.sqrt(minorDistance * minorDistance + majorDistance * majorDistance);
                }
                state++;
            }
            error += absMinorSpan;
            if (error > 0) {
                // Stops early if the minor coordinate is already at its target.
                if (minor == toMinor) {
                    break;
                }
                minor += minorStep;
                error -= majorSpan;
            }
        }
        // If the line ends while still in the third run, the distance to one step past the target
        // is used. If fewer than two transitions occurred, NaN is returned.
        if (state == 2) {
            int majorDistance = end - fromMajor;
            return (float) Math.sqrt(minorSpan * minorSpan + majorDistance * majorDistance);
        }
        return Float.NaN;
    }

    // Measures the run towards the target and, clipped to the image, in the opposite direction.
    public float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY, int toX, int toY) {
        float result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);
        // Mirrors the target through the start point. Example: fromX 10, toX 30 gives otherToX
        // -10, which is clipped to 0 with scale 10 / 20 = 0.5.
        int otherToX = fromX - (toX - fromX);
        BitGrid grid = (BitGrid) this.image;
        int otherToY = 0;
        float scale;
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = grid.width;
            if (otherToX >= width) {
                scale = (float) (width - 1 - fromX) / (otherToX - fromX);
                otherToX = width - 1;
            } else {
                scale = 1.0F;
            }
        }
        float startY = fromY;
        // The vertical offset is mirrored with the same scale, so the clipped line keeps the
        // original direction.
        int projectedY = (int) (startY - (toY - fromY) * scale);
        float scaleY;
        if (projectedY < 0) {
            scaleY = startY / (fromY - projectedY);
        } else {
            int height = grid.height;
            if (projectedY >= height) {
                scaleY = (float) (height - 1 - fromY) / (projectedY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = projectedY;
                scaleY = 1.0F;
            }
        }
        // Adds both run lengths and subtracts 1, since both measurements start from the same
        // pixel.
        return sizeOfBlackWhiteBlackRun(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + result - 1.0F;
    }

    /**
     * Leaves resultPointCallback null.
     */
    public AlignmentPatternFinder(BitGrid grid) {
        this.image = grid;
    }
}
