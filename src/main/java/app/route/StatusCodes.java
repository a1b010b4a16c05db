/*
 * Holds routing status codes as public static final int constants, plus a separator string and the
 * key name of the route code. Because each int is a compile-time constant, the compiler copies its
 * value into every class that reads it, so changing a value here only takes effect in those
 * callers once they are recompiled too. Several names share the same value, so code that matches
 * on the number cannot tell those names apart.
 */
package app.route;

/**
 * Numeric status codes and related keys used in routing.
 */
public class StatusCodes {
	
	final public static int CODE_19 = 19;

	final public static int CODE_501 = 501;

	final public static int CODE_20  = 20;
	
	final public static int CODE_600 = 600;
	
	final public static int CODE_21 = 21;

	final public static int CODE_601 = 601;
	
	final public static int CODE_22 = 22;

	final public static int CODE_602 = 602;

	final public static int CODE_23 = 23;

	final public static int CODE_603 = 603;

	final public static int CODE_24 = 24;
	
	final public static int CODE_650 = 650;
	
	final public static int CODE_25 = 25;
	
	final public static int CODE_700 = 700;

	final public static int CODE_701 = 701;

	final public static int CODE_702 = 702;

	final public static int CODE_703 = 703;

	final public static int CODE_800 = 800;
	
	final public static int CODE_26 = 26;

	final public static int CODE_27 = 27;

	final public static int CODE_28 = 28;

	final public static int CODE_29 = 29;

	final public static int CODE_30 = 30;
	/*
	 * '-' for details
	 */
	final public static String SEPARATOR = "-";

	final public static int CODE_31 = 31;

	// key name of the route code
	public static final  String RS_CODE_NAME = "rscode";
	
	final public static int CODE_32 = 32;

	/**
	 * CODE_1_ALT holds 1, the same value as CODE_1, so a switch that lists both as case labels
	 * will not compile because the labels are duplicates.
	 */
	final public static int CODE_1_ALT = 1;                        /*1*/

	final public static int CODE_33 = 33;           

	/**
	 * CODE_0_ALT equals CODE_0, both 0, so a status of 0 matches either name in an == test.
	 */
	final public static int CODE_0_ALT = 0;                     /*0*/                  

	/**
	 * CODE_33_ALT and CODE_33 both hold 33, so the two names are interchangeable wherever the int
	 * is compared.
	 */
	final public static int CODE_33_ALT = 33;

	final public static int CODE_34 = 34;

	final public static int CODE_35 = 35;

	final public static int CODE_36 = 36;

	final public static int CODE_37 = 37; 

	final public static int CODE_38 = 38; 

	final public static int CODE_39 = 39;

	final public static int CODE_40 = 40;

	final public static int CODE_41 = 41; 
                   
	final public static int CODE_42 = 42;  

	final public static int CODE_43 = 43; 

	final public static int CODE_44 = 44;                          

	/**
	 * Negative codes such as -5 are interleaved with positive ones, so any code that sorts or
	 * range-checks statuses must allow values below zero, down to CODE_MINUS_110 at -110.
	 */
	final public static int CODE_MINUS_5 = -5;
	
	final public static int CODE_45 = 45;  

	final public static int CODE_MINUS_3 = -3;

	final public static int CODE_100 = 100;

	final public static int CODE_MINUS_2 = -2;

	final public static int CODE_102 = 102;

	final public static int CODE_MINUS_1 = -1;

	final public static int CODE_103 = 103;  

	final public static int CODE_MINUS_6 = -6;

	final public static int CODE_104 = 104;

	final public static int CODE_MINUS_7 = -7;

	final public static int CODE_105 = 105;

	final public static int CODE_MINUS_10 = -10; 

	final public static int CODE_106 = 106;

	final public static int CODE_MINUS_8 = -8;

	final public static int CODE_108 = 108;

	final public static int CODE_MINUS_9 = -9;

	final public static int CODE_109 = 109;

	final public static int CODE_MINUS_110 = -110;
	
	final public static int CODE_110 = 110;

	final public static int CODE_MINUS_11 = -11;

	final public static int CODE_111 = 111;
	
	final public static int CODE_0 = 0;

	final public static int CODE_112 = 112;
	
	final public static int CODE_1 = 1;
	
	final public static int CODE_113 = 113;
	
	final public static int CODE_2 = 2;
	
	/**
	 * CODE_114 and CODE_115 are declared in one statement, but each is still a separate public
	 * static final int.
	 */
	final public static int CODE_114 = 114, CODE_115 = 115;
	
	final public static int CODE_3 = 3;
	
	final public static int CODE_300 = 300; 	
	final public static int CODE_4 = 4; 	
	final public static int CODE_301 = 301; 
	final public static int CODE_6 = 6; 
	final public static int CODE_302 = 302; 
	final public static int CODE_10		= 10; 
	final public static int CODE_303 = 303; 
	final public static int CODE_11		= 11; 
	final public static int CODE_304	= 304; 	
	final public static int CODE_12		= 12; 
	final public static int CODE_305	= 305; 	
	final public static int CODE_13		= 13; 
	final public static int CODE_306	= 306; 	
	final public static int CODE_14		= 14; 
	final public static int CODE_307	= 307; 	
	final public static int CODE_15		= 15; 
	final public static int CODE_308	= 308; 	
	final public static int CODE_16		= 16; 
	final public static int CODE_309	= 309;
	final public static int CODE_17		= 17; 
	final public static int CODE_18		= 18; 
	/**
	 * No grouping or ordering of values is kept in this class, so a new code placed anywhere here
	 * must still be checked against the existing values, since a duplicate value compiles without
	 * error.
	 */
	final public static int CODE_400	= 400; 
}
