package digits;

import java.util.Arrays;
import java.util.List;

/** Persian digits and the Latin digits that replace them, paired by index. */
public final class PairItem {

    public static final List<Character> layoutCodes =
            Arrays.asList('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹');

    public static final List<String> replacements =
            Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
}
