package app.resources2;

/**
 * Resource identifiers.
 */
public final class Menus {
    /**
     * Each field holds a menu resource identifier, with values distinct and ascending. Because the
     * fields are not final, they cannot be used as switch case labels, and callers read them at
     * run time.
     */
    public static int menuA = 2131558453;
    public static int menuB = 2131558461;
    public static int menuC = 2131558465;
    public static int menuD = 2131558466;
    public static int menuE = 2131558474;
    public static int menuF = 2131558475;
    public static int menuG = 2131558476;
    public static int menuH = 2131558477;
    public static int menuI = 2131558478;
    public static int menuJ = 2131558479;
    public static int menuK = 2131558480;
    public static int menuL = 2131558481;
    public static int menuM = 2131558482;
    public static int menuN = 2131558483;
    public static int menuO = 2131558484;
    public static int menuP = 2131558520;
    public static int menuQ = 2131558533;
    public static int menuR = 2131558534;
    public static int menuS = 2131558594;
    public static int menuT = 2131558615;
    public static int menuU = 2131558620;
    public static int menuV = 2131558634;
    public static int menuW = 2131558645;
    public static int menuX = 2131558651;
}
