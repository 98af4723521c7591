package fi.fenravo.kit.sanomakit_analytics_base;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

/**
 * Maps each StandardActionRef to the string value reported to analytics; getInstance lets callers
 * replace individual strings through mappingOverrides.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ActionRef implements Serializable {
  public enum StandardActionRef {
    Back,
    Click,

    /**
     * Use when user swipes right when in article page
     */
    SwipeRight,
    /**
     * Use when user swipes left when in article page
     */
    SwipeLeft,
    /**
     * Use when user swipes to the right when browsing articles from a category page. This is valid only in scenarios where the user can swipe to browse through articles which belong to a category
     */
    SwipeRightCat,
    /**
     * Use when user swipes to left when browsing articles from a category page. This is valid only in scenarios where the user can swipe to browse through articles which belong to a category
     */
    SwipeLeftCat,
    /**
     * Use when user swipes left to right on articlepage when in its logical order. For example if in category page the user sees articles A,B,C and swipes from A to B to C.
     */
    SwipeRightArticle,
    /**
     * Use when user swipes right to left on articlepage when in its logical order. For example if in category page the user sees articles A,B,C and swipes from C to B to A.
     */
    SwipeLeftArticle,
    ButtonRight,
    ButtonLeft,
    Share, Next, Prev, Frontpage, Sectionpage,

    /**
     * Use when user returns from inside to another app (e.g. a web page)
     */
    BackOutside,
    Notif,
    Widget,
    SamsungGear,
    NoteWidget
  }

  // Default string for each action. Next and Prev have no entry, so without an override their
  // ActionRef value is null.
  public static final Map<StandardActionRef, String> _standardMappings = new EnumMap<>(StandardActionRef.class);
  // Per-action replacements for _standardMappings. Null means no overrides are used.
  static public Map<StandardActionRef, String> mappingOverrides = null;
  private final String value;

  static {
    _standardMappings.put(StandardActionRef.Back, "back");
    _standardMappings.put(StandardActionRef.Click, "click");
    _standardMappings.put(StandardActionRef.SwipeRight, "swipe-right");
    _standardMappings.put(StandardActionRef.SwipeLeft, "swipe-left");
    _standardMappings.put(StandardActionRef.SwipeRightCat, "rightswipe-cat");
    _standardMappings.put(StandardActionRef.SwipeLeftCat, "leftswipe-cat");
    _standardMappings.put(StandardActionRef.SwipeRightArticle, "rightswipe-article");
    _standardMappings.put(StandardActionRef.SwipeLeftArticle, "leftswipe-article");
    _standardMappings.put(StandardActionRef.ButtonRight, "button-right");
    _standardMappings.put(StandardActionRef.ButtonLeft, "button-left");
    _standardMappings.put(StandardActionRef.Share, "share");
    _standardMappings.put(StandardActionRef.Frontpage, "frontpage");
    _standardMappings.put(StandardActionRef.Sectionpage, "sectionpage-");
    _standardMappings.put(StandardActionRef.BackOutside, "back-outside");
    _standardMappings.put(StandardActionRef.Notif, "notif");
    _standardMappings.put(StandardActionRef.Widget, "widget");
    _standardMappings.put(StandardActionRef.SamsungGear, "samsung-gear");
    _standardMappings.put(StandardActionRef.NoteWidget, "note-widget");
  }

  public ActionRef(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  public static ActionRef getInstance(StandardActionRef action) {
    // Read once into a local so a concurrent reassignment cannot swap the map between the null
    // check and the lookup.
    Map<StandardActionRef, String> overrides = mappingOverrides;
    // containsKey rather than a null check means an override mapped to null yields a null value
    // instead of falling back to the default.
    String v = overrides != null && overrides.containsKey(action) ? overrides.get(action) : _standardMappings.get(action);
    return new ActionRef(v);
  }
}
