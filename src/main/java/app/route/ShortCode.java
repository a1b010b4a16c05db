/*
 * Defines a fixed set of shared ShortCode instances, each wrapping a two-letter string, so other
 * code can refer to a code by constant name instead of repeating the literal. Each constant is
 * built once when the class is initialized, and getCode and toString both return the same wrapped
 * string. Because equals and hashCode are not overridden, two ShortCode objects compare equal only
 * when they are the same instance, so comparing codes by content means comparing their getCode()
 * strings.
 */
package app.route;

/**
 * <pre>
 * A two-letter short code.
 * </pre>
 */
public class ShortCode {
    /**
     * Each constant is a distinct object created during class initialization, and every reference
     * to a constant yields that same instance, so == works between constants but not against a
     * ShortCode made with the public constructor.
     */
    public final static ShortCode CODE_CR = new ShortCode("CR");
    public final static ShortCode CODE_FA = new ShortCode("FA");
    public final static ShortCode CODE_VO = new ShortCode("VO");
    public final static ShortCode CODE_ZO = new ShortCode("ZO");
    public final static ShortCode CODE_PR = new ShortCode("PR");
    public final static ShortCode CODE_ST = new ShortCode("ST");
    public final static ShortCode CODE_CT = new ShortCode("CT");
    public final static ShortCode CODE_WR = new ShortCode("WR");
    public final static ShortCode CODE_SW = new ShortCode("SW");
    public final static ShortCode CODE_MT = new ShortCode("MT");
    public final static ShortCode CODE_PL = new ShortCode("PL");
    public final static ShortCode CODE_NB = new ShortCode("NB");
    public final static ShortCode CODE_FM = new ShortCode("FM");
    public final static ShortCode CODE_AC = new ShortCode("AC");
    public final static ShortCode CODE_EX = new ShortCode("EX");
    public final static ShortCode CODE_SO = new ShortCode("SO");
    public final static ShortCode CODE_CL = new ShortCode("CL");
    public final static ShortCode CODE_CO = new ShortCode("CO");
    public final static ShortCode CODE_CE = new ShortCode("CE");
    public final static ShortCode CODE_HR = new ShortCode("HR");
    public final static ShortCode CODE_ZC = new ShortCode("ZC");
    public final static ShortCode CODE_SR = new ShortCode("SR");
    public final static ShortCode CODE_SE = new ShortCode("SE");
    public final static ShortCode CODE_ZF = new ShortCode("ZF");
    public final static ShortCode CODE_VI = new ShortCode("VI");
    public final static ShortCode CODE_WK = new ShortCode("WK");
    public final static ShortCode CODE_ZS = new ShortCode("ZS");
    public final static ShortCode CODE_CA = new ShortCode("CA");
    public final static ShortCode CODE_ZD = new ShortCode("ZD");
    public final static ShortCode CODE_BL = new ShortCode("BL");
    public final static ShortCode CODE_MB = new ShortCode("MB");
    public final static ShortCode CODE_RM = new ShortCode("RM");
    public final static ShortCode CODE_ZT = new ShortCode("ZT");
    public final static ShortCode CODE_IS = new ShortCode("IS");
    public final static ShortCode CODE_SD = new ShortCode("SD");
    public final static ShortCode CODE_OP = new ShortCode("OP");
    public final static ShortCode CODE_CM = new ShortCode("CM");
    public final static ShortCode CODE_PU = new ShortCode("PU");
    public final static ShortCode CODE_IN = new ShortCode("IN");
    public final static ShortCode CODE_SI = new ShortCode("SI");
    public final static ShortCode CODE_ZR = new ShortCode("ZR");
    public final static ShortCode CODE_AS = new ShortCode("AS");
    public final static ShortCode CODE_LD = new ShortCode("LD");
    public final static ShortCode CODE_JS = new ShortCode("JS"); 
    public final static ShortCode CODE_ZP = new ShortCode("ZP");
    public final static ShortCode CODE_ZI = new ShortCode("ZI");
    public final static ShortCode CODE_ZH = new ShortCode("ZH");
    /**
     * CODE_ZI_ALT wraps the same string as CODE_ZI but is a separate object, so CODE_ZI ==
     * CODE_ZI_ALT and CODE_ZI.equals(CODE_ZI_ALT) are both false, while their getCode() values are
     * equal.
     */
    public final static ShortCode CODE_ZI_ALT = new ShortCode("ZI");
    public final static ShortCode CODE_ZA = new ShortCode("ZA");
    public final static ShortCode CODE_SA = new ShortCode("SA");
    public final static ShortCode CODE_ZM = new ShortCode("ZM");
    public final static ShortCode CODE_PD = new ShortCode("PD");
    public final static ShortCode CODE_FO = new ShortCode("FO");
    public final static ShortCode CODE_SB = new ShortCode("SB");
    public final static ShortCode CODE_SZ = new ShortCode("SZ");
    public final static ShortCode CODE_ZE = new ShortCode("ZE");
    public final static ShortCode CODE_ZB = new ShortCode("ZB");
    public final static ShortCode CODE_AL = new ShortCode("AL");
    public final static ShortCode CODE_WH = new ShortCode("WH");
    public final static ShortCode CODE_ZL = new ShortCode("ZL");
    public final static ShortCode CODE_RT = new ShortCode("RT");
    public final static ShortCode CODE_AT = new ShortCode("AT");
    public final static ShortCode CODE_RS = new ShortCode("RS");
    /**
     * The field is public and not final, so assigning it on one of the shared constants changes
     * the value that every holder of that constant sees.
     */
    public String code;

    /**
     * The string is stored as given with no length or null check, so null or a string of any
     * length is accepted.
     */
    public ShortCode(String code) {
        this.code = code;
    }

    /**
     * The short code
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * Returns the short code
     * @return String
     */
    @Override
    public String toString() {
        // Returns the same field as getCode, so concatenating or logging a ShortCode prints just
        // the bare code, for example "CR" for CODE_CR.
        return code;
    }
}
