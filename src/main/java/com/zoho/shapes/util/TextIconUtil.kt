/*
 * Builds label-to-symbol lookup tables for text icons, filled once when the object is first used:
 * five category maps keyed by a readable label, plus textIconMap, which merges them. The init
 * block fills the categories in a fixed sequence (currency, miscellaneous, math and science,
 * punctuation, arrows) and copies each finished category into textIconMap right after filling it.
 * Every map is a LinkedHashMap, so iteration follows insertion order, and the merged map lists the
 * categories in that same sequence. There are no methods: callers read the public mutable fields
 * directly, and every value stored is a one-character string.
 */
package com.zoho.shapes.util

import java.util.LinkedHashMap

/**
 * As a Kotlin object this has a single instance, created by the JVM's class initialisation the
 * first time any member is touched. The property initialisers run first, in declaration order, and
 * then the init block runs, so a caller never sees a half-filled map unless it mutates the maps
 * itself. No reset or reload exists, so entries added or removed later by any caller persist for
 * every other caller for the life of the class loader.
 */
internal object TextIconUtil {

    /**
     * Union of all five category maps, built by putAll calls in init. putAll copies the entries at
     * that moment, so changing a category map later, or assigning a new map to its var, does not
     * change this map. Keys are matched with String.equals, so a lookup must reproduce a label
     * exactly, including case, punctuation and spacing. Values are not unique: 0x2022 appears
     * under both "Bullet" and "Bullet dot", so a reverse lookup from symbol to label can match
     * more than one key.
     */
    var textIconMap: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * Currency entries keyed by the currency name with its code in parentheses. Despite the name,
     * the map also holds a percentage entry and a per-mille entry. Being a var, it can be replaced
     * wholesale, but textIconMap keeps the entries copied into it during init.
     */
    var currencySymbolMap: LinkedHashMap<String, String> = LinkedHashMap()
    /**
     * Pictographic symbols such as weather, chess, card-suit and hand signs, filled with
     * hexadecimal code values in init.
     */
    var miscellaneousSymbolMap: LinkedHashMap<String, String> = LinkedHashMap()
    /**
     * Operators, relations, Greek lowercase letters and a few typographic marks; some values come
     * from string literals and the rest from numeric codes.
     */
    var mathAndScienceSymbolMap: LinkedHashMap<String, String> = LinkedHashMap()
    /**
     * ASCII punctuation given as string literals, followed by Latin-1 and general-punctuation
     * marks given as numeric codes.
     */
    var punctuationSymbolMap: LinkedHashMap<String, String> = LinkedHashMap()
    /**
     * Arrow glyphs drawn from several numeric ranges; it is the last category merged, so its
     * entries come last when textIconMap is iterated.
     */
    var arrowsSymbolMap: LinkedHashMap<String, String> = LinkedHashMap()


    /**
     * Each category is filled completely before its putAll into textIconMap. Moving a putAll above
     * its category's assignments would leave those entries out of textIconMap, because putAll
     * copies only what is present at the time of the call. If two categories ever shared a label,
     * the later category's value would win while the key kept the position of its first insertion.
     */
    init {

        // This block writes its code values in decimal, while the later blocks use hexadecimal.
        // Int.toChar keeps the low 16 bits, and every value here is below 65536, so it becomes one
        // UTF-16 char unchanged. For example, 36 is the same number as 0x24, and
        // 36.toChar().toString() has length 1.
        currencySymbolMap["International Monetary Fund (IMF) Special Drawing Rights (SDR)"] = 164.toChar().toString()
        currencySymbolMap["United States Dollar (USD)"] = 36.toChar().toString()
        // Worked conversion: 8364 = 8192 + 172 = 0x2000 + 0xAC = 0x20AC, so this is the same value
        // a hexadecimal literal 0x20AC would give.
        currencySymbolMap["Euro (EUR)"] = 8364.toChar().toString()
        currencySymbolMap["British Pound Sterling (GBP)"] = 163.toChar().toString()
        currencySymbolMap["Japanese Yen (JPY)"] = 165.toChar().toString()
        currencySymbolMap["Cypriot Pound (CYP)"] = 8355.toChar().toString()
        currencySymbolMap["Czech Koruna (CZK)"] = 8356.toChar().toString()
        currencySymbolMap["Guatemalan Quetzal (GTQ)"] = 8359.toChar().toString()
        currencySymbolMap["Indian Rupee (INR)"] = 8377.toChar().toString()
        currencySymbolMap["South Korean Won (KRW)"] = 8361.toChar().toString()
        currencySymbolMap["Belarusian Ruble (BYN)"] = 8381.toChar().toString()
        currencySymbolMap["Greek Drachma (GRD)"] = 8372.toChar().toString()
        // This label is assigned again further down with the same value. On a LinkedHashMap,
        // re-putting an existing key replaces only the value and keeps the key's original
        // position, so the entry stays here in iteration order and the map holds one entry for it.
        currencySymbolMap["Israeli New Shekel (ILS)"] = 8362.toChar().toString()
        currencySymbolMap["Nepalese Rupee (NPR)"] = 8360.toChar().toString()
        currencySymbolMap["Philippine Peso (PHP)"] = 8369.toChar().toString()
        currencySymbolMap["Mongolian Tugrik (MNT)"] = 8366.toChar().toString()
        currencySymbolMap["Ghanaian Cedi (GHS)"] = 8371.toChar().toString()
        // Old and New Shekel share the "(ILS)" suffix but differ in the rest of the label, so they
        // are two separate keys with different values.
        currencySymbolMap["Israeli Old Shekel (ILS)"] = 8353.toChar().toString()
        // Because the key already exists, this put leaves the map's size and order as they were;
        // its only effect would be to change the value, and the value is the same as before.
        currencySymbolMap["Israeli New Shekel (ILS)"] = 8362.toChar().toString()
        currencySymbolMap["Azerbaijani Manat (AZN)"] = 8380.toChar().toString()
        // 37 is the code of the ASCII percent character, so this value equals the "Percent" entry
        // in the math map. The labels differ, so textIconMap holds both entries with the same
        // value.
        currencySymbolMap["Percentage (%)"] = 37.toChar().toString()
        // 8240 decimal equals 0x2030, the value the math map stores under "Per Mille". Again the
        // labels differ, so both survive the merge.
        currencySymbolMap["Per Mille (‰)"] = 8240.toChar().toString()

        // Copies the currency entries into textIconMap while it is still empty, so they take the
        // first positions in its iteration order.
        textIconMap.putAll(currencySymbolMap)

        //miscellaneousSymbolMapping
        miscellaneousSymbolMap["Black Sun with Rays"] = 0x2600.toChar().toString()
        miscellaneousSymbolMap["Cloud"] = 0x2601.toChar().toString()
        miscellaneousSymbolMap["Umbrella"] = 0x2602.toChar().toString()
        miscellaneousSymbolMap["Snowman"] = 0x2603.toChar().toString()
        miscellaneousSymbolMap["Comet"] = 0x2604.toChar().toString()
        miscellaneousSymbolMap["Black Star"] = 0x2605.toChar().toString()
        miscellaneousSymbolMap["Outlined White Star"] = 0x2606.toChar().toString()
        miscellaneousSymbolMap["Lightning"] = 0x2607.toChar().toString()
        miscellaneousSymbolMap["Thunderstorm"] = 0x2608.toChar().toString()
        miscellaneousSymbolMap["Sunrise"] = 0x2609.toChar().toString()
        miscellaneousSymbolMap["Ascending Node"] = 0x260a.toChar().toString()
        miscellaneousSymbolMap["Descending Node"] = 0x260b.toChar().toString()
        miscellaneousSymbolMap["Conjunction"] = 0x260c.toChar().toString()
        miscellaneousSymbolMap["Opposition"] = 0x260d.toChar().toString()
        miscellaneousSymbolMap["Black Telephone Phone"] = 0x260e.toChar().toString()
        miscellaneousSymbolMap["White Telephone Outlined Phone"] = 0x260f.toChar().toString()
        miscellaneousSymbolMap["Ballot Box Outlined Square"] = 0x2610.toChar().toString()
        miscellaneousSymbolMap["Ballot Box with Check Mark"] = 0x2611.toChar().toString()
        miscellaneousSymbolMap["Ballot Box with X Checkbox"] = 0x2612.toChar().toString()
        miscellaneousSymbolMap["Cross Mark"] = 0x2613.toChar().toString()
        miscellaneousSymbolMap["White Shogi Piece"] = 0x2616.toChar().toString()
        miscellaneousSymbolMap["Shamrock Three Petals Flower"] = 0x2618.toChar().toString()
        miscellaneousSymbolMap["Reversed Rotated Floral Heart Bullet Leaf"] = 0x2619.toChar().toString()
        miscellaneousSymbolMap["Left-Pointing Finger"] = 0x261a.toChar().toString()
        miscellaneousSymbolMap["Right-Pointing Finger"] = 0x261b.toChar().toString()
        miscellaneousSymbolMap["Black Left-Pointing Index Finger"] = 0x261c.toChar().toString()
        miscellaneousSymbolMap["Black Right-Pointing Index Finger"] = 0x261d.toChar().toString()
        miscellaneousSymbolMap["White Up-Pointing Index Finger"] = 0x261e.toChar().toString()
        miscellaneousSymbolMap["White Down-Pointing Index Finger"] = 0x261f.toChar().toString()
        miscellaneousSymbolMap["Radiation"] = 0x2622.toChar().toString()
        miscellaneousSymbolMap["Biohazard"] = 0x2623.toChar().toString()
        miscellaneousSymbolMap["Holy Cross"] = 0x2625.toChar().toString()
        miscellaneousSymbolMap["Religious Ankh"] = 0x2629.toChar().toString()
        miscellaneousSymbolMap["Peace Symbol"] = 0x262e.toChar().toString()
        miscellaneousSymbolMap["Yin Yang"] = 0x262f.toChar().toString()
        miscellaneousSymbolMap["Trigram For Heaven"] = 0x2630.toChar().toString()
        miscellaneousSymbolMap["Trigram For Lake"] = 0x2631.toChar().toString()
        miscellaneousSymbolMap["Trigram For Fire"] = 0x2632.toChar().toString()
        miscellaneousSymbolMap["Trigram For Thunder"] = 0x2633.toChar().toString()
        miscellaneousSymbolMap["Trigram For Wind"] = 0x2634.toChar().toString()
        miscellaneousSymbolMap["Trigram For Water"] = 0x2635.toChar().toString()
        miscellaneousSymbolMap["Trigram For Mountain"] = 0x2636.toChar().toString()
        // This key ends with a '[' character, so a lookup by the label without it returns null.
        miscellaneousSymbolMap["Trigram For Earth["] = 0x2637.toChar().toString()
        miscellaneousSymbolMap["Wheel of Dharma"] = 0x2638.toChar().toString()
        miscellaneousSymbolMap["White Frowning Face"] = 0x2639.toChar().toString()
        miscellaneousSymbolMap["White Smiling Face"] = 0x263a.toChar().toString()
        miscellaneousSymbolMap["Black Smiling Face"] = 0x263b.toChar().toString()
        miscellaneousSymbolMap["White Sun with Rays"] = 0x263c.toChar().toString()
        // This key also ends with '[', and lookups must include it to find the entry.
        miscellaneousSymbolMap["First Quarter Moon["] = 0x263d.toChar().toString()
        miscellaneousSymbolMap["Last Quarter Moon"] = 0x263e.toChar().toString()
        miscellaneousSymbolMap["Female Sign"] = 0x2640.toChar().toString()
        miscellaneousSymbolMap["Male Sign"] = 0x2642.toChar().toString()
        miscellaneousSymbolMap["White Chess King"] = 0x2654.toChar().toString()
        miscellaneousSymbolMap["White Chess Queen"] = 0x2655.toChar().toString()
        miscellaneousSymbolMap["White Chess Rook"] = 0x2656.toChar().toString()
        miscellaneousSymbolMap["White Chess Bishop"] = 0x2657.toChar().toString()
        miscellaneousSymbolMap["White Chess Knight"] = 0x2658.toChar().toString()
        miscellaneousSymbolMap["White Chess Pawn"] = 0x2659.toChar().toString()
        miscellaneousSymbolMap["Black Spade Suit"] = 0x2660.toChar().toString()
        miscellaneousSymbolMap["White Heart Suit"] = 0x2661.toChar().toString()
        miscellaneousSymbolMap["White Diamond Suit"] = 0x2662.toChar().toString()
        // The four suits starting here each get a unique label, and the white and black variants
        // alternate in the order of their code values.
        miscellaneousSymbolMap["Black Club Suit"] = 0x2663.toChar().toString()
        // Each suit label is inserted once, so every suit keeps its own code point.
        miscellaneousSymbolMap["White Spade Suit"] = 0x2664.toChar().toString()
        // This entry follows the white spade in iteration order.
        miscellaneousSymbolMap["Black Heart Suit"] = 0x2665.toChar().toString()
        // This entry follows the black heart in iteration order.
        miscellaneousSymbolMap["Black Diamond Suit"] = 0x2666.toChar().toString()
        // This completes the eight suit entries, 0x2660 through 0x2667, in ascending code order.
        miscellaneousSymbolMap["White Club Suit"] = 0x2667.toChar().toString()
        miscellaneousSymbolMap["Eighth Note Music"] = 0x266a.toChar().toString()
        miscellaneousSymbolMap["Beamed Eighth Notes Music"] = 0x266b.toChar().toString()
        // 0x266f follows 0x266b directly; the codes between them have no entries in this map.
        miscellaneousSymbolMap["Sixteenth Note Music Sharp Sign"] = 0x266f.toChar().toString()
        miscellaneousSymbolMap["East Syriac Cross"] = 0x2671.toChar().toString()
        // The codes jump from the 0x26xx range to the 0x27xx range here. Map order follows the
        // order of these statements, not the numeric order of the values.
        miscellaneousSymbolMap["Black Scissors"] = 0x2702.toChar().toString()
        miscellaneousSymbolMap["Telephone Location Sign"] = 0x2706.toChar().toString()
        miscellaneousSymbolMap["Tape Drive"] = 0x2707.toChar().toString()
        miscellaneousSymbolMap["Airplane"] = 0x2708.toChar().toString()
        miscellaneousSymbolMap["Envelope"] = 0x2709.toChar().toString()
        miscellaneousSymbolMap["Victory Hand"] = 0x270c.toChar().toString()
        miscellaneousSymbolMap["Lower Right Pencil"] = 0x270e.toChar().toString()
        miscellaneousSymbolMap["Check Mark"] = 0x2713.toChar().toString()
        miscellaneousSymbolMap["Ballot cross Multiplication X"] = 0x2715.toChar().toString()
        miscellaneousSymbolMap["Maltese Cross"] = 0x2720.toChar().toString()
        miscellaneousSymbolMap["Four Teardrop-Spoked Asterisk"] = 0x2722.toChar().toString()
        // This key ends with a space, so "Four Balloon-Spoked Asterisk" without the space is a
        // different key and finds nothing.
        miscellaneousSymbolMap["Four Balloon-Spoked Asterisk "] = 0x2723.toChar().toString()
        miscellaneousSymbolMap["Heavy Four Balloon-Spoked Asterisk"] = 0x2724.toChar().toString()
        miscellaneousSymbolMap["Four Club-Spoked Asterisk"] = 0x2725.toChar().toString()
        miscellaneousSymbolMap["Black Four Pointed Star Sparkle"] = 0x2726.toChar().toString()
        miscellaneousSymbolMap["White Four Pointed Star Sparkle"] = 0x2727.toChar().toString()
        // Last miscellaneous entry; the putAll below copies everything assigned above it.
        miscellaneousSymbolMap["Stress Outlined White Star"] = 0x2729.toChar().toString()

        // Appends the miscellaneous entries after the currency entries in textIconMap's order. Its
        // labels differ from the currency labels, so no currency value is replaced.
        textIconMap.putAll(miscellaneousSymbolMap)

        // Underscores in this key are part of the label; lookups must use them as written rather
        // than spaces.
        mathAndScienceSymbolMap["Minus_Subtract_Remove"] = 0x2212.toChar().toString()
        // A one-character string literal gives the same kind of value as a toChar conversion, so
        // plain ASCII symbols are written directly.
        mathAndScienceSymbolMap["Plus_Add_Sum"] = "+"
        // 0x00b1 is below 0x100, so this value lies in the Latin-1 range while still being a
        // single char.
        mathAndScienceSymbolMap["Plus-Minus"] = 0x00b1.toChar().toString()
        mathAndScienceSymbolMap["Multiplication"] = 0x00d7.toChar().toString()
        mathAndScienceSymbolMap["Division"] = 0x00f7.toChar().toString()
        mathAndScienceSymbolMap["Percent"] = "%"
        // 0x2030 = 8192 + 48 = 8240, the same number the currency map uses for "Per Mille (‰)", so
        // both maps hold an identical value under different labels.
        mathAndScienceSymbolMap["Per Mille"] = 0x2030.toChar().toString()
        mathAndScienceSymbolMap["Equal"] = "="
        mathAndScienceSymbolMap["Not Equal"] = 0x2260.toChar().toString()
        mathAndScienceSymbolMap["Almost Equal approx"] = 0x2248.toChar().toString()
        mathAndScienceSymbolMap["Identical"] = 0x2261.toChar().toString()
        mathAndScienceSymbolMap["Less Than"] = "<"
        mathAndScienceSymbolMap["Greater Than"] = ">"
        mathAndScienceSymbolMap["Less Than or Equal"] = 0x2264.toChar().toString()
        mathAndScienceSymbolMap["Greater Than or Equal"] = 0x2265.toChar().toString()
        mathAndScienceSymbolMap["Infinity"] = 0x221e.toChar().toString()
        mathAndScienceSymbolMap["Integral"] = 0x222b.toChar().toString()
        mathAndScienceSymbolMap["Partial Differential"] = 0x2202.toChar().toString()
        mathAndScienceSymbolMap["Increment"] = 0x2206.toChar().toString()
        mathAndScienceSymbolMap["Product"] = 0x220f.toChar().toString()
        mathAndScienceSymbolMap["Summation"] = 0x2211.toChar().toString()
        mathAndScienceSymbolMap["Micro"] = 0x00b5.toChar().toString()
        // The Greek letters from here run through ascending codes starting at 0x03b1, one entry
        // per letter name.
        mathAndScienceSymbolMap["Alpha"] = 0x03b1.toChar().toString()
        mathAndScienceSymbolMap["Beta"] = 0x03b2.toChar().toString()
        mathAndScienceSymbolMap["Gamma"] = 0x03b3.toChar().toString()
        mathAndScienceSymbolMap["Delta"] = 0x03b4.toChar().toString()
        mathAndScienceSymbolMap["Epsilon"] = 0x03b5.toChar().toString()
        mathAndScienceSymbolMap["Zeta"] = 0x03b6.toChar().toString()
        mathAndScienceSymbolMap["Eta"] = 0x03b7.toChar().toString()
        mathAndScienceSymbolMap["Theta"] = 0x03b8.toChar().toString()
        mathAndScienceSymbolMap["Iota"] = 0x03b9.toChar().toString()
        mathAndScienceSymbolMap["Kappa"] = 0x03ba.toChar().toString()
        mathAndScienceSymbolMap["Lambda"] = 0x03bb.toChar().toString()
        mathAndScienceSymbolMap["Mu"] = 0x03bc.toChar().toString()
        mathAndScienceSymbolMap["Nu"] = 0x03bd.toChar().toString()
        mathAndScienceSymbolMap["Xi"] = 0x03be.toChar().toString()
        mathAndScienceSymbolMap["Omicron"] = 0x03bf.toChar().toString()
        mathAndScienceSymbolMap["Pi"] = 0x03c0.toChar().toString()
        // After Rho the next entry is Sigma at 0x03c3. Code 0x03c2 has no entry, so the codes are
        // not strictly consecutive in this run.
        mathAndScienceSymbolMap["Rho"] = 0x03c1.toChar().toString()
        mathAndScienceSymbolMap["Sigma"] = 0x03c3.toChar().toString()
        mathAndScienceSymbolMap["Tau"] = 0x03c4.toChar().toString()
        mathAndScienceSymbolMap["Upsilon"] = 0x03c5.toChar().toString()
        mathAndScienceSymbolMap["Phi"] = 0x03c6.toChar().toString()
        mathAndScienceSymbolMap["Chi"] = 0x03c7.toChar().toString()
        mathAndScienceSymbolMap["Psi"] = 0x03c8.toChar().toString()
        // Omega at 0x03c9 ends the Greek run; the remaining math entries are scattered across
        // other ranges.
        mathAndScienceSymbolMap["Omega"] = 0x03c9.toChar().toString()
        mathAndScienceSymbolMap["Square Root"] = 0x221a.toChar().toString()
        mathAndScienceSymbolMap["Right Angle"] = 0x221f.toChar().toString()
        mathAndScienceSymbolMap["Intersection"] = 0x2229.toChar().toString()
        // The punctuation map stores this same value under "Bullet dot". Both labels end up in
        // textIconMap, so a search by value finds two keys.
        mathAndScienceSymbolMap["Bullet"] = 0x2022.toChar().toString()
        mathAndScienceSymbolMap["Florin"] = 0x0192.toChar().toString()
        mathAndScienceSymbolMap["Fraction Slash"] = 0x2044.toChar().toString()
        // These bracket entries use codes outside ASCII, while the punctuation map stores the
        // ASCII curly brackets under different labels.
        mathAndScienceSymbolMap["Curly Bracket Left"] = 0x2774.toChar().toString()
        mathAndScienceSymbolMap["Curly Bracket Right"] = 0x2775.toChar().toString()

        // Appends the math and science entries after the miscellaneous ones. As long as no label
        // repeats an earlier one, each entry is added as a new key at the end.
        textIconMap.putAll(mathAndScienceSymbolMap)

        // The punctuation block mixes curly quotes from the 0x20xx range with ASCII characters
        // written as literals.
        punctuationSymbolMap["Left Double Quote"] = 0x201c.toChar().toString()
        punctuationSymbolMap["Right Double Quote"] = 0x201d.toChar().toString()
        punctuationSymbolMap["Exclamation Mark"] = "!"
        // The escape \" yields one double-quote character, so this value has length 1 like every
        // other value.
        punctuationSymbolMap["Quotation Mark"] = "\""
        punctuationSymbolMap["Number Sign Hash"] = "#"
        // The em dash comes before the ASCII run, and insertion order, not code order, decides
        // where it appears when the map is iterated.
        punctuationSymbolMap["Em Dash"] = 0x2014.toChar().toString()
        punctuationSymbolMap["Ampersand AND"] = "&"
        punctuationSymbolMap["Left Parenthesis Bracket"] = "("
        punctuationSymbolMap["Right Parenthesis Bracket"] = ")"
        punctuationSymbolMap["Asterisk"] = "*"
        punctuationSymbolMap["Comma"] = ","
        punctuationSymbolMap["Hyphen"] = "-"
        // The same code 0x2013 is stored again below under "En Dash (Alternative)". Two keys
        // sharing one value is allowed in a map and does not remove either entry.
        punctuationSymbolMap["En Dash"] = 0x2013.toChar().toString()
        punctuationSymbolMap["Dot Period"] = "."
        punctuationSymbolMap["Solidus (Slash)"] = "/"
        punctuationSymbolMap["Colon"] = ":"
        punctuationSymbolMap["Semicolon"] = ";"
        punctuationSymbolMap["Question Mark"] = "?"
        punctuationSymbolMap["Commercial At"] = "@"
        punctuationSymbolMap["Left Square Parenthesis Bracket"] = "["
        punctuationSymbolMap["Right Square Parenthesis Bracket"] = "]"
        punctuationSymbolMap["Caret raise to the power"] = "^"
        punctuationSymbolMap["Low Line (Underscore)"] = "_"
        punctuationSymbolMap["Left Curly Parenthesis Bracket"] = "{"
        punctuationSymbolMap["Vertical Bar OR"] = "|"
        punctuationSymbolMap["Right Curly Parenthesis Bracket"] = "}"
        punctuationSymbolMap["Tilde Approx"] = "~"
        punctuationSymbolMap["Single Low-9 Quotation Mark"] = 0x201a.toChar().toString()
        punctuationSymbolMap["Double Low-9 Quotation Mark"] = 0x201e.toChar().toString()
        punctuationSymbolMap["Horizontal Ellipsis three dots"] = 0x2026.toChar().toString()
        punctuationSymbolMap["Dagger"] = 0x2020.toChar().toString()
        punctuationSymbolMap["Double Dagger"] = 0x2021.toChar().toString()
        punctuationSymbolMap["Single Left-Pointing Angle Quotation Mark"] = 0x2039.toChar().toString()
        punctuationSymbolMap["Left Single Quotation Mark"] = 0x2018.toChar().toString()
        punctuationSymbolMap["Right Single Quotation Mark"] = 0x2019.toChar().toString()
        punctuationSymbolMap["Bullet dot"] = 0x2022.toChar().toString()
        // The value repeats the "En Dash" entry above. The label differs, so this adds a new entry
        // instead of replacing one.
        punctuationSymbolMap["En Dash (Alternative)"] = 0x2013.toChar().toString()
        punctuationSymbolMap["Trade Mark Sign"] = 0x2122.toChar().toString()
        // 0x2015 is one more than the 0x2014 used for "Em Dash", so these two labels map to
        // different characters.
        punctuationSymbolMap["Em Dash (Alternative)"] = 0x2015.toChar().toString()
        punctuationSymbolMap["Hyphen Bullet"] = 0x2023.toChar().toString()
        punctuationSymbolMap["Overline"] = 0x203e.toChar().toString()
        punctuationSymbolMap["Single Left-Pointing Angle Quotation Mark (Alternative)"] = 0x203a.toChar().toString()
        // The entries from here use codes 0x00a1..0x00bf, all in the Latin-1 range and each a
        // single char.
        punctuationSymbolMap["Inverted Exclamation Mark"] = 0x00a1.toChar().toString()
        punctuationSymbolMap["Broken Bar"] = 0x00a6.toChar().toString()
        punctuationSymbolMap["Copyright Sign"] = 0x00a9.toChar().toString()
        punctuationSymbolMap["Feminine Ordinal Indicator"] = 0x00aa.toChar().toString()
        punctuationSymbolMap["Left Double Angle Quotation Mark"] = 0x00ab.toChar().toString()
        punctuationSymbolMap["Not Sign"] = 0x00ac.toChar().toString()
        punctuationSymbolMap["Registered Sign"] = 0x00ae.toChar().toString()
        punctuationSymbolMap["Degree Sign"] = 0x00b0.toChar().toString()
        punctuationSymbolMap["Superscript Two"] = 0x00b2.toChar().toString()
        punctuationSymbolMap["Superscript Three"] = 0x00b3.toChar().toString()
        punctuationSymbolMap["Pilcrow Sign"] = 0x00b6.toChar().toString()
        punctuationSymbolMap["Middle Dot"] = 0x00b7.toChar().toString()
        punctuationSymbolMap["Superscript One"] = 0x00b9.toChar().toString()
        punctuationSymbolMap["Masculine Ordinal Indicator"] = 0x00ba.toChar().toString()
        punctuationSymbolMap["Right Double Angle Quotation Mark"] = 0x00bb.toChar().toString()
        punctuationSymbolMap["Inverted Question Mark"] = 0x00bf.toChar().toString()
        // These codes come from the 0x21xx and 0x20xx ranges and sit between the Latin-1 entries
        // in insertion order, not in numeric order.
        punctuationSymbolMap["Care of"] = 0x2105.toChar().toString()
        punctuationSymbolMap["Superscript n"] = 0x207f.toChar().toString()
        punctuationSymbolMap["Section Sign"] = 0x00a7.toChar().toString()
        punctuationSymbolMap["Double Exclamation Mark"] = 0x203c.toChar().toString()
        punctuationSymbolMap["Numero Sign"] = 0x2116.toChar().toString()
        // The Unicode escape is resolved at compile time, so this is a one-character string
        // holding an apostrophe, the same as a literal '\''.toString().
        punctuationSymbolMap["Apostrophe"] = "\u0027"
        // The escape "\\" stands for one backslash, so the value has length 1.
        punctuationSymbolMap["Reverse Solidus (Backslash)"] = "\\"

        // Appends the punctuation entries after the math entries in textIconMap.
        textIconMap.putAll(punctuationSymbolMap)

        // The arrow block starts at 0x2190 and mostly steps through consecutive codes, with one
        // statement per code up to 0x21f0.
        arrowsSymbolMap["Leftwards Arrow"] = 0x2190.toChar().toString()
        arrowsSymbolMap["Upwards Arrow"] = 0x2191.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow"] = 0x2192.toChar().toString()
        arrowsSymbolMap["Downwards Arrow"] = 0x2193.toChar().toString()
        arrowsSymbolMap["Left Right Arrow"] = 0x2194.toChar().toString()
        arrowsSymbolMap["Up Down Arrow"] = 0x2195.toChar().toString()
        arrowsSymbolMap["North West Arrow"] = 0x2196.toChar().toString()
        arrowsSymbolMap["North East Arrow"] = 0x2197.toChar().toString()
        arrowsSymbolMap["South East Arrow"] = 0x2198.toChar().toString()
        arrowsSymbolMap["South West Arrow"] = 0x2199.toChar().toString()
        arrowsSymbolMap["Leftwards Arrow with Stroke"] = 0x219a.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow with Stroke"] = 0x219b.toChar().toString()
        // Labels like this one combine two arrow names, but each is still one key mapped to a
        // single one-character value.
        arrowsSymbolMap["North West Arrow and North East Arrow"] = 0x219c.toChar().toString()
        arrowsSymbolMap["North East Arrow and South East Arrow"] = 0x219d.toChar().toString()
        arrowsSymbolMap["South East Arrow and South West Arrow"] = 0x219e.toChar().toString()
        arrowsSymbolMap["South West Arrow and North West Arrow"] = 0x219f.toChar().toString()
        arrowsSymbolMap["Leftwards Arrow with Tail and Vertical Stroke"] = 0x21a0.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow with Tail and Vertical Stroke"] = 0x21a1.toChar().toString()
        arrowsSymbolMap["Leftwards Arrow with Tail and Double Vertical Stroke"] = 0x21a2.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow with Tail and Double Vertical Stroke"] = 0x21a3.toChar().toString()
        arrowsSymbolMap["Left Right Arrow with Tail"] = 0x21a4.toChar().toString()
        arrowsSymbolMap["Up Down Arrow with Base"] = 0x21a5.toChar().toString()
        // This label is distinct from the earlier ones, so 0x21a6 gets its own entry.
        arrowsSymbolMap["Rightwards Arrow from Bar"] = 0x21a6.toChar().toString()
        arrowsSymbolMap["Clockwise Top Semicircle Arrow"] = 0x21a7.toChar().toString()
        arrowsSymbolMap["Clockwise Bottom Semicircle Arrow"] = 0x21a8.toChar().toString()
        arrowsSymbolMap["Anticlockwise Top Semicircle Arrow"] = 0x21a9.toChar().toString()
        arrowsSymbolMap["Anticlockwise Bottom Semicircle Arrow"] = 0x21aa.toChar().toString()
        arrowsSymbolMap["Leftwards Arrow with Hook"] = 0x21ab.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow with Hook"] = 0x21ac.toChar().toString()
        arrowsSymbolMap["Leftwards Arrow with Loop"] = 0x21ad.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow with Loop"] = 0x21ae.toChar().toString()
        arrowsSymbolMap["Left Right Wave Arrow"] = 0x21af.toChar().toString()
        arrowsSymbolMap["Left Right Arrow with Loop"] = 0x21b0.toChar().toString()
        arrowsSymbolMap["Upwards Arrow with Tip Leftwards"] = 0x21b1.toChar().toString()
        arrowsSymbolMap["Upwards Arrow with Tip Rightwards"] = 0x21b2.toChar().toString()
        arrowsSymbolMap["Downwards Arrow with Tip Leftwards"] = 0x21b3.toChar().toString()
        arrowsSymbolMap["Downwards Arrow with Tip Rightwards"] = 0x21b4.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow with Corner Downwards"] = 0x21b5.toChar().toString()
        arrowsSymbolMap["Downwards Arrow with Corner Leftwards"] = 0x21b6.toChar().toString()
        arrowsSymbolMap["Anticlockwise Top Circle Arrow"] = 0x21b7.toChar().toString()
        arrowsSymbolMap["Clockwise Top Circle Arrow"] = 0x21b8.toChar().toString()
        arrowsSymbolMap["Anticlockwise Bottom Circle Arrow"] = 0x21b9.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow with Corner Upwards"] = 0x21ba.toChar().toString()
        // This label is new, so 0x21bb gets its own entry.
        arrowsSymbolMap["Clockwise Open Circle Arrow"] = 0x21bb.toChar().toString()
        // This label is new, so 0x21bc gets its own entry.
        arrowsSymbolMap["Leftwards Harpoon with Barb Upwards"] = 0x21bc.toChar().toString()
        arrowsSymbolMap["Clockwise Bottom Circle Arrow"] = 0x21bd.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow through Greater-Than"] = 0x21be.toChar().toString()
        arrowsSymbolMap["Leftwards Arrow through Less-Than"] = 0x21bf.toChar().toString()
        // This label is new, so 0x21c0 gets its own entry.
        arrowsSymbolMap["Rightwards Harpoon with Barb Upwards"] = 0x21c0.toChar().toString()
        // This label is new, so 0x21c1 gets its own entry.
        arrowsSymbolMap["Rightwards Harpoon with Barb Downwards"] = 0x21c1.toChar().toString()
        // The code sequence continues without gaps through the 0x21c2..0x21cf run, one entry per
        // code.
        arrowsSymbolMap["Leftwards Arrow to Bar Over Rightwards Arrow to Bar"] = 0x21c2.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow to Bar Over Leftwards Arrow to Bar"] = 0x21c3.toChar().toString()
        arrowsSymbolMap["Upwards Arrow Leftwards of Downwards Arrow"] = 0x21c4.toChar().toString()
        arrowsSymbolMap["Upwards Arrow Rightwards of Downwards Arrow"] = 0x21c5.toChar().toString()
        arrowsSymbolMap["Leftwards Arrow with Vertical Stroke"] = 0x21c6.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow with Vertical Stroke"] = 0x21c7.toChar().toString()
        arrowsSymbolMap["Left Right Arrow with Vertical Stroke"] = 0x21c8.toChar().toString()
        arrowsSymbolMap["Leftwards Arrow with Double Vertical Stroke"] = 0x21c9.toChar().toString()
        arrowsSymbolMap["Rightwards Arrow with Double Vertical Stroke"] = 0x21ca.toChar().toString()
        arrowsSymbolMap["Left Right Arrow with Double Vertical Stroke"] = 0x21cb.toChar().toString()
        arrowsSymbolMap["Leftwards Open-Headed Arrow"] = 0x21cc.toChar().toString()
        arrowsSymbolMap["Rightwards Open-Headed Arrow"] = 0x21cd.toChar().toString()
        arrowsSymbolMap["Left Right Open-Headed Arrow"] = 0x21ce.toChar().toString()
        // This label is set once, so 0x21cf gets its own entry.
        arrowsSymbolMap["Rightwards Double Arrow with Stroke (Alternative)"] = 0x21cf.toChar().toString()
        // The double-arrow group from 0x21d0 to 0x21df keeps the same pattern of one label per
        // consecutive code.
        arrowsSymbolMap["Leftwards Double Arrow"] = 0x21d0.toChar().toString()
        arrowsSymbolMap["Upwards Double Arrow"] = 0x21d1.toChar().toString()
        arrowsSymbolMap["Rightwards Double Arrow"] = 0x21d2.toChar().toString()
        arrowsSymbolMap["Downwards Double Arrow"] = 0x21d3.toChar().toString()
        arrowsSymbolMap["Left Right Double Arrow"] = 0x21d4.toChar().toString()
        arrowsSymbolMap["Up Down Double Arrow"] = 0x21d5.toChar().toString()
        arrowsSymbolMap["North West Double Arrow"] = 0x21d6.toChar().toString()
        arrowsSymbolMap["North East Double Arrow"] = 0x21d7.toChar().toString()
        arrowsSymbolMap["South East Double Arrow"] = 0x21d8.toChar().toString()
        arrowsSymbolMap["South West Double Arrow"] = 0x21d9.toChar().toString()
        arrowsSymbolMap["Leftwards Double Arrow with Stroke"] = 0x21da.toChar().toString()
        arrowsSymbolMap["Rightwards Double Arrow with Stroke"] = 0x21db.toChar().toString()
        arrowsSymbolMap["Left Right Double Arrow with Stroke"] = 0x21dc.toChar().toString()
        arrowsSymbolMap["Up Down Double Arrow with Stroke"] = 0x21dd.toChar().toString()
        arrowsSymbolMap["North West Double Arrow with Stroke"] = 0x21de.toChar().toString()
        arrowsSymbolMap["North East Double Arrow with Stroke"] = 0x21df.toChar().toString()
        arrowsSymbolMap["Wave Arrow Pointing Directly Left"] = 0x21e0.toChar().toString()
        arrowsSymbolMap["Wave Arrow Pointing Directly Right"] = 0x21e1.toChar().toString()
        arrowsSymbolMap["Double Arrow with Horizontal Stroke"] = 0x21e2.toChar().toString()
        arrowsSymbolMap["Double Arrow with Vertical Stroke"] = 0x21e3.toChar().toString()
        arrowsSymbolMap["Double Leftwards Arrow"] = 0x21e4.toChar().toString()
        arrowsSymbolMap["Double Upwards Arrow"] = 0x21e5.toChar().toString()
        arrowsSymbolMap["Double Rightwards Arrow"] = 0x21e6.toChar().toString()
        arrowsSymbolMap["Double Downwards Arrow"] = 0x21e7.toChar().toString()
        // These four labels are new keys, so each value gets its own entry.
        arrowsSymbolMap["Rightwards White Arrow"] = 0x21e8.toChar().toString()
        arrowsSymbolMap["Downwards White Arrow"] = 0x21e9.toChar().toString()
        arrowsSymbolMap["Upwards White Arrow from Bar"] = 0x21ea.toChar().toString()
        arrowsSymbolMap["Upwards White Arrow on Pedestal"] = 0x21eb.toChar().toString()
        arrowsSymbolMap["North West Arrow with Hook"] = 0x21ec.toChar().toString()
        arrowsSymbolMap["North East Arrow with Hook"] = 0x21ed.toChar().toString()
        arrowsSymbolMap["South East Arrow with Hook"] = 0x21ee.toChar().toString()
        arrowsSymbolMap["South West Arrow with Hook"] = 0x21ef.toChar().toString()
        // 0x21f0 is the highest code in the 0x21xx run; the next entry jumps to a separate range.
        arrowsSymbolMap["Right Arrow with Loop"] = 0x21f0.toChar().toString()
        // The codes leave the 0x21xx range here and continue in the 0x27xx range. Map order still
        // follows the statements.
        arrowsSymbolMap["Curved North West Arrow"] = 0x276c.toChar().toString()
        arrowsSymbolMap["Curved North East Arrow"] = 0x276d.toChar().toString()
        arrowsSymbolMap["Curved South East Arrow"] = 0x276e.toChar().toString()
        arrowsSymbolMap["Curved South West Arrow"] = 0x276f.toChar().toString()
        arrowsSymbolMap["Curved Right Arrow"] = 0x2770.toChar().toString()
        arrowsSymbolMap["Curved Left Arrow"] = 0x2771.toChar().toString()
        // The entries from 0x2798 to 0x27c0 form another consecutive run, one label per code.
        arrowsSymbolMap["Dotted Right Arrow"] = 0x2798.toChar().toString()
        arrowsSymbolMap["Dotted Left Arrow"] = 0x2799.toChar().toString()
        arrowsSymbolMap["Dotted Up Arrow"] = 0x279a.toChar().toString()
        arrowsSymbolMap["Dotted Down Arrow"] = 0x279b.toChar().toString()
        arrowsSymbolMap["Dotted Up-Right Arrow"] = 0x279c.toChar().toString()
        arrowsSymbolMap["Dotted Down-Right Arrow"] = 0x279d.toChar().toString()
        arrowsSymbolMap["Dotted Up-Left Arrow"] = 0x279e.toChar().toString()
        arrowsSymbolMap["Dotted Down-Left Arrow"] = 0x279f.toChar().toString()
        arrowsSymbolMap["Dotted Right Arrow with Tail"] = 0x27a0.toChar().toString()
        arrowsSymbolMap["Dotted Left Arrow with Tail"] = 0x27a1.toChar().toString()
        arrowsSymbolMap["Dotted Up Arrow with Tail"] = 0x27a2.toChar().toString()
        arrowsSymbolMap["Squared North West Arrow and Squared North East Arrow"] = 0x27a3.toChar().toString()
        arrowsSymbolMap["Squared North East Arrow and Squared South East Arrow"] = 0x27a4.toChar().toString()
        arrowsSymbolMap["Squared South East Arrow and Squared South West Arrow"] = 0x27a5.toChar().toString()
        arrowsSymbolMap["Squared South West Arrow and Squared North West Arrow"] = 0x27a6.toChar().toString()
        arrowsSymbolMap["Heavy North West Arrow"] = 0x27a7.toChar().toString()
        arrowsSymbolMap["Heavy North East Arrow"] = 0x27a8.toChar().toString()
        arrowsSymbolMap["Heavy South East Arrow"] = 0x27a9.toChar().toString()
        arrowsSymbolMap["Heavy South West Arrow"] = 0x27aa.toChar().toString()
        arrowsSymbolMap["Heavy Rightward Arrow"] = 0x27ab.toChar().toString()
        arrowsSymbolMap["Heavy Leftward Arrow"] = 0x27ac.toChar().toString()
        arrowsSymbolMap["Heavy Upward Arrow"] = 0x27ad.toChar().toString()
        arrowsSymbolMap["Heavy Downward Arrow"] = 0x27ae.toChar().toString()
        arrowsSymbolMap["Heavy Rightward Arrow with Hook"] = 0x27af.toChar().toString()
        arrowsSymbolMap["Heavy Leftward Arrow with Hook"] = 0x27b0.toChar().toString()
        arrowsSymbolMap["Heavy Rightward Arrow with Loop"] = 0x27b1.toChar().toString()
        arrowsSymbolMap["Heavy Leftward Arrow with Loop"] = 0x27b2.toChar().toString()
        arrowsSymbolMap["Heavy Downward Arrow with Loop"] = 0x27b3.toChar().toString()
        arrowsSymbolMap["Heavy Upward Arrow with Loop"] = 0x27b4.toChar().toString()
        arrowsSymbolMap["Heavy Rightward Arrow with Tail"] = 0x27b5.toChar().toString()
        arrowsSymbolMap["Heavy Leftward Arrow with Tail"] = 0x27b6.toChar().toString()
        arrowsSymbolMap["Heavy Upward Arrow with Tail"] = 0x27b7.toChar().toString()
        arrowsSymbolMap["Heavy Downward Arrow with Tail"] = 0x27b8.toChar().toString()
        arrowsSymbolMap["Heavy Leftward Arrowhead"] = 0x27b9.toChar().toString()
        arrowsSymbolMap["Heavy Upward Arrowhead"] = 0x27ba.toChar().toString()
        arrowsSymbolMap["Heavy Wide-Headed Rightwards Arrow"] = 0x27bb.toChar().toString()
        arrowsSymbolMap["Heavy Wide-Headed Leftwards Arrow"] = 0x27bc.toChar().toString()
        arrowsSymbolMap["Heavy South East Arrowhead"] = 0x27bd.toChar().toString()
        arrowsSymbolMap["Heavy South West Arrowhead"] = 0x27be.toChar().toString()
        arrowsSymbolMap["Heavy North West Arrowhead"] = 0x27bf.toChar().toString()
        arrowsSymbolMap["Heavy North East Arrowhead"] = 0x27c0.toChar().toString()
        // Another range begins here at 0x2934, again with consecutive codes.
        arrowsSymbolMap["Arrow Pointing Rightwards Then Curving Upwards"] = 0x2934.toChar().toString()
        arrowsSymbolMap["Arrow Pointing Rightwards Then Curving Downwards"] = 0x2935.toChar().toString()
        arrowsSymbolMap["Arrow Pointing Downwards Then Curving Leftwards"] = 0x2936.toChar().toString()
        arrowsSymbolMap["Arrow Pointing Downwards Then Curving Rightwards"] = 0x2937.toChar().toString()
        arrowsSymbolMap["Right-Side Arc Clockwise Arrow"] = 0x2938.toChar().toString()
        arrowsSymbolMap["Left-Side Arc Anticlockwise Arrow"] = 0x2939.toChar().toString()
        // 0xffe9..0xffec are near the top of the 16-bit range but still below 0x10000, so toChar
        // keeps them unchanged and each value is one char.
        arrowsSymbolMap["Vertical Ellipsis"] = 0xffe9.toChar().toString()
        arrowsSymbolMap["Midline Horizontal Ellipsis"] = 0xffea.toChar().toString()
        arrowsSymbolMap["Up-Pointing Double Triangle"] = 0xffeb.toChar().toString()
        arrowsSymbolMap["Down-Pointing Double Triangle"] = 0xffec.toChar().toString()

        // Last merge. After it, textIconMap holds every category's entries, with currency first
        // and arrows last. Later changes to arrowsSymbolMap are not reflected in textIconMap.
        textIconMap.putAll(arrowsSymbolMap)

    }
}
