package app.resources2;

/**
 * Resource identifiers.
 */
public final class Colors {
    /**
     * These identifiers are read at run time because the fields are not final. The values are
     * distinct and ascending, so add new entries in that order.
     */
    public static int colorA = 2131099718;
    public static int colorB = 2131099775;
    public static int colorC = 2131099776;
    public static int colorD = 2131099777;
    public static int colorE = 2131099778;
    public static int colorF = 2131099779;
    public static int colorG = 2131099780;
    public static int colorH = 2131099782;
    public static int colorI = 2131099783;
    public static int colorJ = 2131099789;
    public static int colorK = 2131100439;
    public static int colorL = 2131100441;
    public static int colorM = 2131100445;
    public static int colorN = 2131100454;
    public static int colorO = 2131100455;
    public static int colorP = 2131100458;
    public static int colorQ = 2131100461;
    public static int colorR = 2131100466;
    public static int colorS = 2131100478;
    public static int colorT = 2131100479;
    public static int colorU = 2131100480;
    public static int colorV = 2131100481;
    public static int colorW = 2131100486;
}
