/*
 * Holds attribute-id arrays in the int[] form that obtainStyledAttributes accepts. Index order
 * within each array is the index order of the returned TypedArray. LandingGridItem is taken from
 * the generated R.styleable instead of being listed here.
 */
package app.backup;

public final class StyleableAttrs {

  public static final int[] attrIdsA = {2130969252, 2130969288, 2130969924};

  public static final int[] attrIdsB = {2130969021, 2130969073, 2130969267, 2130969924};

  public static final int[] attrIdsC = {2130968983, 2130969884, 2130970036};

  public static final int[] attrIdsD = {16843014, 16843087};

  public static final int[] attrIdsE = {2130969007, 2130969009, 2130969010, 2130969289, 2130969628};

  public static final int[] attrIdsF = {16842927, 2130969839, 2130970033, 2130970036};

  public static final int[] attrIdsG = {2130969798, 2130969799, 2130969920};

  /** 0 background, 1 icon drawable, 2 icon tint, 3 title. */
  public static final int[] LandingGridItem = com.cyridex.sefaro.R.styleable.LandingGridItem;
}
