/*
 * Turns paragraph list styles into the marker text drawn before a numbered paragraph, and holds
 * lookup tables from integer keys to one-character symbol strings. The init block fills five
 * category maps and copies each into bulletMap, so bulletMap is their union plus eight entries of
 * its own. All six maps are public, mutable state on the singleton. For numbering, getNumberChar
 * asks getParaIndex for the paragraph's position among earlier siblings and adds the style's
 * startat. It then formats that value as digits, Roman numerals or letters through getRomanString
 * or getAlphabetString and appends the suffix. The numbering methods never read the maps.
 */
package com.zoho.shapes.util

import com.zoho.shapes.ParaStyleProtos.ParaStyle
import com.zoho.shapes.ParagraphProtos.Paragraph
import java.util.Locale
import kotlin.math.ceil

/**
 * As a Kotlin object, its init block runs once, on first use, before any field or method is
 * reached, so every map is already full when a caller first reads it.
 */
object BulletUtil {

    /**
     * Holds every category map's entries plus its own first eight. Each putAll copies mappings in,
     * so adding to a category map later, or reassigning one of these vars, leaves bulletMap as it
     * was. When two maps share a key, the map copied in later decides the value.
     */
    var bulletMap: LinkedHashMap<Int, String> = LinkedHashMap()
    /**
     * Keys 37 and 137 also appear in mathAndScienceSymbolMap with the same values, so copying both
     * maps into bulletMap leaves those two entries unchanged.
     */
    var currencySymbolMap: LinkedHashMap<Int, String> = LinkedHashMap()
    /**
     * Every key here equals the code point of its value, for example 9728 for 0x2600. Keys 10094
     * and 10095 recur in arrowsSymbolMap, and 10100 and 10101 recur in mathAndScienceSymbolMap,
     * each time with the same value.
     */
    var miscellaneousSymbolMap: LinkedHashMap<Int, String> = LinkedHashMap()
    /**
     * Copying this map into bulletMap changes the value of exactly one key, 62. Every other shared
     * key already holds the same value.
     */
    var mathAndScienceSymbolMap: LinkedHashMap<Int, String> = LinkedHashMap()
    /**
     * Keys from 130 to 155 here differ from the code points of their values, for example 130 maps
     * to 0x201a. The rest, including the keys from 8211 to 8470, match their values.
     */
    var punctuationSymbolMap: LinkedHashMap<Int, String> = LinkedHashMap()
    /**
     * Keys run without gaps from 8592 to 8688 and then in shorter runs higher up. Each key equals
     * the code point of its value, so 8592 maps to 0x2190 and 65513 maps to 0xffe9.
     */
    var arrowsSymbolMap: LinkedHashMap<Int, String> = LinkedHashMap()

    /**
     * Block order matters only where keys collide. putAll overwrites an existing key's value,
     * while LinkedHashMap keeps that key at its first insertion position. Every value code used
     * here is at most 0xffec, so toChar keeps it whole and each value string is a single UTF-16
     * char.
     */
    init {
        // Not every key in this first group equals its value's code point. 111 does (0x006f), but
        // 113 maps to 0x2751 and 216 to 0x27A2, so a symbol must be found by map lookup, not by
        // converting the key to a char.
        bulletMap[111] = 0x006f.toChar().toString()
        bulletMap[113] = 0x2751.toChar().toString()
        bulletMap[118] = 0x2756.toChar().toString()
        bulletMap[9642] = 0x25AA.toChar().toString()
        bulletMap[216] = 0x27A2.toChar().toString()
        bulletMap[252] = 0x2713.toChar().toString()
        bulletMap[8226] = 0x2022.toChar().toString()
        // This value for 62 does not last. mathAndScienceSymbolMap also holds key 62, with 0x003e,
        // and is copied in later, so bulletMap ends with 0x003e under key 62 while the key keeps
        // its place in iteration order.
        bulletMap[62] = 0x203A.toChar().toString()


        // Most keys equal their value's code point, as 164 does for 0x00A4. Keys 128 and 137 do
        // not.
        currencySymbolMap[164] = 0x00A4.toChar().toString()
        currencySymbolMap[36] = 0x0024.toChar().toString()
        currencySymbolMap[162] = 0x00A2.toChar().toString()
        currencySymbolMap[163] = 0x00A3.toChar().toString()
        currencySymbolMap[165] = 0x00A5.toChar().toString()
        currencySymbolMap[8355] = 0x20A3.toChar().toString()
        currencySymbolMap[8356] = 0x20A4.toChar().toString()
        currencySymbolMap[8359] = 0x20A7.toChar().toString()
        currencySymbolMap[128] = 0x20AC.toChar().toString()
        currencySymbolMap[8377] = 0x20B9.toChar().toString()
        currencySymbolMap[8361] = 0x20A9.toChar().toString()
        currencySymbolMap[8372] = 0x20B4.toChar().toString()
        currencySymbolMap[8367] = 0x20AF.toChar().toString()
        currencySymbolMap[8366] = 0x20AE.toChar().toString()
        currencySymbolMap[8370] = 0x20B2.toChar().toString()
        currencySymbolMap[8369] = 0x20B1.toChar().toString()
        currencySymbolMap[8371] = 0x20B3.toChar().toString()
        currencySymbolMap[8373] = 0x20B5.toChar().toString()
        currencySymbolMap[8365] = 0x20AD.toChar().toString()
        currencySymbolMap[8362] = 0x20AA.toChar().toString()
        currencySymbolMap[8363] = 0x20AB.toChar().toString()
        currencySymbolMap[37] = 0x0025.toChar().toString()
        currencySymbolMap[137] = 0x2030.toChar().toString()
        // Copied after the first group and before the other categories, so a later category with
        // the same key would replace this value. None does with a different value.
        bulletMap.putAll(currencySymbolMap)

        miscellaneousSymbolMap[9728] = 0x2600.toChar().toString()
        miscellaneousSymbolMap[9729] = 0x2601.toChar().toString()
        miscellaneousSymbolMap[9730] = 0x2602.toChar().toString()
        miscellaneousSymbolMap[9731] = 0x2603.toChar().toString()
        miscellaneousSymbolMap[9732] = 0x2604.toChar().toString()
        miscellaneousSymbolMap[9733] = 0x2605.toChar().toString()
        miscellaneousSymbolMap[9734] = 0x2606.toChar().toString()
        miscellaneousSymbolMap[9735] = 0x2607.toChar().toString()
        miscellaneousSymbolMap[9736] = 0x2608.toChar().toString()
        miscellaneousSymbolMap[9737] = 0x2609.toChar().toString()
        miscellaneousSymbolMap[9738] = 0x260a.toChar().toString()
        miscellaneousSymbolMap[9739] = 0x260b.toChar().toString()
        miscellaneousSymbolMap[9740] = 0x260c.toChar().toString()
        miscellaneousSymbolMap[9741] = 0x260d.toChar().toString()
        miscellaneousSymbolMap[9742] = 0x260e.toChar().toString()
        miscellaneousSymbolMap[9743] = 0x260f.toChar().toString()
        miscellaneousSymbolMap[9744] = 0x2610.toChar().toString()
        miscellaneousSymbolMap[9745] = 0x2611.toChar().toString()
        miscellaneousSymbolMap[9746] = 0x2612.toChar().toString()
        miscellaneousSymbolMap[9747] = 0x2613.toChar().toString()
        miscellaneousSymbolMap[9750] = 0x2616.toChar().toString()
        miscellaneousSymbolMap[9752] = 0x2618.toChar().toString()
        miscellaneousSymbolMap[9753] = 0x2619.toChar().toString()
        miscellaneousSymbolMap[9754] = 0x261a.toChar().toString()
        miscellaneousSymbolMap[9755] = 0x261b.toChar().toString()
        miscellaneousSymbolMap[9756] = 0x261c.toChar().toString()
        miscellaneousSymbolMap[9757] = 0x261d.toChar().toString()
        miscellaneousSymbolMap[9758] = 0x261e.toChar().toString()
        miscellaneousSymbolMap[9759] = 0x261f.toChar().toString()
        miscellaneousSymbolMap[9762] = 0x2622.toChar().toString()
        miscellaneousSymbolMap[9763] = 0x2623.toChar().toString()
        miscellaneousSymbolMap[9765] = 0x2625.toChar().toString()
        miscellaneousSymbolMap[9769] = 0x2629.toChar().toString()
        miscellaneousSymbolMap[9774] = 0x262e.toChar().toString()
        miscellaneousSymbolMap[9775] = 0x262f.toChar().toString()
        miscellaneousSymbolMap[9776] = 0x2630.toChar().toString()
        miscellaneousSymbolMap[9777] = 0x2631.toChar().toString()
        miscellaneousSymbolMap[9778] = 0x2632.toChar().toString()
        miscellaneousSymbolMap[9779] = 0x2633.toChar().toString()
        miscellaneousSymbolMap[9780] = 0x2634.toChar().toString()
        miscellaneousSymbolMap[9781] = 0x2635.toChar().toString()
        miscellaneousSymbolMap[9782] = 0x2636.toChar().toString()
        miscellaneousSymbolMap[9783] = 0x2637.toChar().toString()
        miscellaneousSymbolMap[9784] = 0x2638.toChar().toString()
        miscellaneousSymbolMap[9785] = 0x2639.toChar().toString()
        miscellaneousSymbolMap[9786] = 0x263a.toChar().toString()
        miscellaneousSymbolMap[9787] = 0x263b.toChar().toString()
        miscellaneousSymbolMap[9788] = 0x263c.toChar().toString()
        miscellaneousSymbolMap[9789] = 0x263d.toChar().toString()
        miscellaneousSymbolMap[9790] = 0x263e.toChar().toString()
        miscellaneousSymbolMap[9792] = 0x2640.toChar().toString()
        miscellaneousSymbolMap[9794] = 0x2642.toChar().toString()
        miscellaneousSymbolMap[9812] = 0x2654.toChar().toString()
        miscellaneousSymbolMap[9813] = 0x2655.toChar().toString()
        miscellaneousSymbolMap[9814] = 0x2656.toChar().toString()
        miscellaneousSymbolMap[9815] = 0x2657.toChar().toString()
        miscellaneousSymbolMap[9816] = 0x2658.toChar().toString()
        miscellaneousSymbolMap[9817] = 0x2659.toChar().toString()
        miscellaneousSymbolMap[9824] = 0x2660.toChar().toString()
        miscellaneousSymbolMap[9825] = 0x2661.toChar().toString()
        miscellaneousSymbolMap[9826] = 0x2662.toChar().toString()
        miscellaneousSymbolMap[9827] = 0x2663.toChar().toString()
        miscellaneousSymbolMap[9828] = 0x2664.toChar().toString()
        miscellaneousSymbolMap[9829] = 0x2665.toChar().toString()
        miscellaneousSymbolMap[9830] = 0x2666.toChar().toString()
        miscellaneousSymbolMap[9831] = 0x2667.toChar().toString()
        miscellaneousSymbolMap[9834] = 0x266a.toChar().toString()
        miscellaneousSymbolMap[9835] = 0x266b.toChar().toString()
        miscellaneousSymbolMap[9839] = 0x266f.toChar().toString()
        miscellaneousSymbolMap[9841] = 0x2671.toChar().toString()
        miscellaneousSymbolMap[9986] = 0x2702.toChar().toString()
        miscellaneousSymbolMap[9990] = 0x2706.toChar().toString()
        miscellaneousSymbolMap[9991] = 0x2707.toChar().toString()
        miscellaneousSymbolMap[9992] = 0x2708.toChar().toString()
        miscellaneousSymbolMap[9993] = 0x2709.toChar().toString()
        miscellaneousSymbolMap[9996] = 0x270c.toChar().toString()
        miscellaneousSymbolMap[9998] = 0x270e.toChar().toString()
        miscellaneousSymbolMap[10003] = 0x2713.toChar().toString()
        miscellaneousSymbolMap[10005] = 0x2715.toChar().toString()
        miscellaneousSymbolMap[10016] = 0x2720.toChar().toString()
        miscellaneousSymbolMap[10017] = 0x2721.toChar().toString()
        miscellaneousSymbolMap[10018] = 0x2722.toChar().toString()
        miscellaneousSymbolMap[10019] = 0x2723.toChar().toString()
        miscellaneousSymbolMap[10020] = 0x2724.toChar().toString()
        miscellaneousSymbolMap[10021] = 0x2725.toChar().toString()
        miscellaneousSymbolMap[10023] = 0x2727.toChar().toString()
        miscellaneousSymbolMap[10025] = 0x2729.toChar().toString()
        miscellaneousSymbolMap[10026] = 0x272a.toChar().toString()
        miscellaneousSymbolMap[10027] = 0x272b.toChar().toString()
        miscellaneousSymbolMap[10029] = 0x272d.toChar().toString()
        miscellaneousSymbolMap[10038] = 0x2736.toChar().toString()
        miscellaneousSymbolMap[10042] = 0x273a.toChar().toString()
        miscellaneousSymbolMap[10043] = 0x273b.toChar().toString()
        miscellaneousSymbolMap[10045] = 0x273d.toChar().toString()
        miscellaneousSymbolMap[10047] = 0x273f.toChar().toString()
        miscellaneousSymbolMap[10048] = 0x2740.toChar().toString()
        miscellaneousSymbolMap[10050] = 0x2742.toChar().toString()
        miscellaneousSymbolMap[10051] = 0x2743.toChar().toString()
        miscellaneousSymbolMap[10057] = 0x2749.toChar().toString()
        miscellaneousSymbolMap[10058] = 0x274a.toChar().toString()
        miscellaneousSymbolMap[10059] = 0x274b.toChar().toString()
        miscellaneousSymbolMap[10070] = 0x2756.toChar().toString()
        miscellaneousSymbolMap[10094] = 0x276e.toChar().toString()
        miscellaneousSymbolMap[10095] = 0x276f.toChar().toString()
        miscellaneousSymbolMap[10100] = 0x2774.toChar().toString()
        miscellaneousSymbolMap[10101] = 0x2775.toChar().toString()
        bulletMap.putAll(miscellaneousSymbolMap)

        // Apart from 131 (0x0192) and 137 (0x2030), each key here equals its value's code point.
        mathAndScienceSymbolMap[8722] = 0x2212.toChar().toString()
        mathAndScienceSymbolMap[43] = 0x002b.toChar().toString()
        mathAndScienceSymbolMap[177] = 0x00b1.toChar().toString()
        mathAndScienceSymbolMap[215] = 0x00d7.toChar().toString()
        mathAndScienceSymbolMap[247] = 0x00f7.toChar().toString()
        mathAndScienceSymbolMap[37] = 0x0025.toChar().toString()
        mathAndScienceSymbolMap[137] = 0x2030.toChar().toString()
        mathAndScienceSymbolMap[61] = 0x003d.toChar().toString()
        mathAndScienceSymbolMap[8800] = 0x2260.toChar().toString()
        mathAndScienceSymbolMap[8776] = 0x2248.toChar().toString()
        mathAndScienceSymbolMap[8801] = 0x2261.toChar().toString()
        mathAndScienceSymbolMap[60] = 0x003c.toChar().toString()
        mathAndScienceSymbolMap[62] = 0x003e.toChar().toString()
        mathAndScienceSymbolMap[8804] = 0x2264.toChar().toString()
        mathAndScienceSymbolMap[8805] = 0x2265.toChar().toString()
        mathAndScienceSymbolMap[8734] = 0x221e.toChar().toString()
        mathAndScienceSymbolMap[8747] = 0x222b.toChar().toString()
        mathAndScienceSymbolMap[8706] = 0x2202.toChar().toString()
        mathAndScienceSymbolMap[8710] = 0x2206.toChar().toString()
        mathAndScienceSymbolMap[8719] = 0x220f.toChar().toString()
        mathAndScienceSymbolMap[8721] = 0x2211.toChar().toString()
        mathAndScienceSymbolMap[181] = 0x00b5.toChar().toString()
        mathAndScienceSymbolMap[945] = 0x03b1.toChar().toString()
        mathAndScienceSymbolMap[946] = 0x03b2.toChar().toString()
        mathAndScienceSymbolMap[947] = 0x03b3.toChar().toString()
        mathAndScienceSymbolMap[948] = 0x03b4.toChar().toString()
        mathAndScienceSymbolMap[949] = 0x03b5.toChar().toString()
        mathAndScienceSymbolMap[950] = 0x03b6.toChar().toString()
        mathAndScienceSymbolMap[951] = 0x03b7.toChar().toString()
        mathAndScienceSymbolMap[952] = 0x03b8.toChar().toString()
        mathAndScienceSymbolMap[953] = 0x03b9.toChar().toString()
        mathAndScienceSymbolMap[954] = 0x03ba.toChar().toString()
        mathAndScienceSymbolMap[955] = 0x03bb.toChar().toString()
        mathAndScienceSymbolMap[956] = 0x03bc.toChar().toString()
        mathAndScienceSymbolMap[957] = 0x03bd.toChar().toString()
        mathAndScienceSymbolMap[958] = 0x03be.toChar().toString()
        mathAndScienceSymbolMap[959] = 0x03bf.toChar().toString()
        mathAndScienceSymbolMap[960] = 0x03c0.toChar().toString()
        mathAndScienceSymbolMap[961] = 0x03c1.toChar().toString()
        mathAndScienceSymbolMap[962] = 0x03c2.toChar().toString()
        mathAndScienceSymbolMap[963] = 0x03c3.toChar().toString()
        mathAndScienceSymbolMap[964] = 0x03c4.toChar().toString()
        mathAndScienceSymbolMap[965] = 0x03c5.toChar().toString()
        mathAndScienceSymbolMap[966] = 0x03c6.toChar().toString()
        mathAndScienceSymbolMap[967] = 0x03c7.toChar().toString()
        mathAndScienceSymbolMap[968] = 0x03c8.toChar().toString()
        mathAndScienceSymbolMap[969] = 0x03c9.toChar().toString()
        mathAndScienceSymbolMap[8730] = 0x221a.toChar().toString()
        mathAndScienceSymbolMap[8735] = 0x221f.toChar().toString()
        mathAndScienceSymbolMap[8745] = 0x2229.toChar().toString()
        mathAndScienceSymbolMap[8729] = 0x2219.toChar().toString()
        mathAndScienceSymbolMap[131] = 0x0192.toChar().toString()
        mathAndScienceSymbolMap[8260] = 0x2044.toChar().toString()
        mathAndScienceSymbolMap[10100] = 0x2774.toChar().toString()
        mathAndScienceSymbolMap[10101] = 0x2775.toChar().toString()
        // This copy sets key 62 to 0x003e in bulletMap, replacing the value from the first group.
        // Its keys 37, 137, 10100 and 10101 receive the values they already held.
        bulletMap.putAll(mathAndScienceSymbolMap)


        punctuationSymbolMap[147] = 0x201c.toChar().toString()
        punctuationSymbolMap[148] = 0x201d.toChar().toString()
        punctuationSymbolMap[33] = 0x0021.toChar().toString()
        punctuationSymbolMap[34] = 0x0022.toChar().toString()
        punctuationSymbolMap[35] = 0x0023.toChar().toString()
        punctuationSymbolMap[151] = 0x2014.toChar().toString()
        punctuationSymbolMap[38] = 0x0026.toChar().toString()
        punctuationSymbolMap[40] = 0x0028.toChar().toString()
        punctuationSymbolMap[41] = 0x0029.toChar().toString()
        punctuationSymbolMap[42] = 0x002a.toChar().toString()
        punctuationSymbolMap[44] = 0x002c.toChar().toString()
        punctuationSymbolMap[45] = 0x002d.toChar().toString()
        // Keys 8211 and 150 both map to 0x2013, so a lookup by either key returns the same char.
        punctuationSymbolMap[8211] = 0x2013.toChar().toString()
        punctuationSymbolMap[46] = 0x002e.toChar().toString()
        punctuationSymbolMap[47] = 0x002f.toChar().toString()
        punctuationSymbolMap[58] = 0x003a.toChar().toString()
        punctuationSymbolMap[59] = 0x003b.toChar().toString()
        punctuationSymbolMap[63] = 0x003f.toChar().toString()
        punctuationSymbolMap[64] = 0x0040.toChar().toString()
        punctuationSymbolMap[91] = 0x005b.toChar().toString()
        punctuationSymbolMap[93] = 0x005d.toChar().toString()
        punctuationSymbolMap[94] = 0x005e.toChar().toString()
        punctuationSymbolMap[95] = 0x005f.toChar().toString()
        punctuationSymbolMap[123] = 0x007b.toChar().toString()
        punctuationSymbolMap[124] = 0x007c.toChar().toString()
        punctuationSymbolMap[125] = 0x007d.toChar().toString()
        punctuationSymbolMap[126] = 0x007e.toChar().toString()
        punctuationSymbolMap[130] = 0x201a.toChar().toString()
        punctuationSymbolMap[132] = 0x201e.toChar().toString()
        punctuationSymbolMap[133] = 0x2026.toChar().toString()
        punctuationSymbolMap[134] = 0x2020.toChar().toString()
        punctuationSymbolMap[135] = 0x2021.toChar().toString()
        punctuationSymbolMap[139] = 0x2039.toChar().toString()
        punctuationSymbolMap[145] = 0x2018.toChar().toString()
        punctuationSymbolMap[146] = 0x2019.toChar().toString()
        punctuationSymbolMap[149] = 0x2022.toChar().toString()
        punctuationSymbolMap[150] = 0x2013.toChar().toString()
        punctuationSymbolMap[153] = 0x2122.toChar().toString()
        punctuationSymbolMap[8213] = 0x2015.toChar().toString()
        punctuationSymbolMap[8227] = 0x2023.toChar().toString()
        punctuationSymbolMap[8254] = 0x203e.toChar().toString()
        punctuationSymbolMap[155] = 0x203a.toChar().toString()
        punctuationSymbolMap[161] = 0x00a1.toChar().toString()
        punctuationSymbolMap[166] = 0x00a6.toChar().toString()
        punctuationSymbolMap[169] = 0x00a9.toChar().toString()
        punctuationSymbolMap[170] = 0x00aa.toChar().toString()
        punctuationSymbolMap[171] = 0x00ab.toChar().toString()
        punctuationSymbolMap[172] = 0x00ac.toChar().toString()
        punctuationSymbolMap[174] = 0x00ae.toChar().toString()
        punctuationSymbolMap[176] = 0x00b0.toChar().toString()
        punctuationSymbolMap[178] = 0x00b2.toChar().toString()
        punctuationSymbolMap[179] = 0x00b3.toChar().toString()
        punctuationSymbolMap[182] = 0x00b6.toChar().toString()
        punctuationSymbolMap[183] = 0x00b7.toChar().toString()
        punctuationSymbolMap[185] = 0x00b9.toChar().toString()
        punctuationSymbolMap[186] = 0x00ba.toChar().toString()
        punctuationSymbolMap[187] = 0x00bb.toChar().toString()
        punctuationSymbolMap[191] = 0x00bf.toChar().toString()
        punctuationSymbolMap[8453] = 0x2105.toChar().toString()
        punctuationSymbolMap[8319] = 0x207f.toChar().toString()
        punctuationSymbolMap[167] = 0x00a7.toChar().toString()
        punctuationSymbolMap[8252] = 0x203c.toChar().toString()
        punctuationSymbolMap[8470] = 0x2116.toChar().toString()
        // Written as char literals instead of hex codes. 39 and 92 are still the code points of
        // these chars, like the other matching keys.
        punctuationSymbolMap[39] = '\''.toString()
        punctuationSymbolMap[92] = '\\'.toString()
        // No key here appears in an earlier category, so this copy only adds entries to bulletMap.
        bulletMap.putAll(punctuationSymbolMap)

        arrowsSymbolMap[8592] = 0x2190.toChar().toString()
        arrowsSymbolMap[8593] = 0x2191.toChar().toString()
        arrowsSymbolMap[8594] = 0x2192.toChar().toString()
        arrowsSymbolMap[8595] = 0x2193.toChar().toString()
        arrowsSymbolMap[8596] = 0x2194.toChar().toString()
        arrowsSymbolMap[8597] = 0x2195.toChar().toString()
        arrowsSymbolMap[8598] = 0x2196.toChar().toString()
        arrowsSymbolMap[8599] = 0x2197.toChar().toString()
        arrowsSymbolMap[8600] = 0x2198.toChar().toString()
        arrowsSymbolMap[8601] = 0x2199.toChar().toString()
        arrowsSymbolMap[8602] = 0x219a.toChar().toString()
        arrowsSymbolMap[8603] = 0x219b.toChar().toString()
        arrowsSymbolMap[8604] = 0x219c.toChar().toString()
        arrowsSymbolMap[8605] = 0x219d.toChar().toString()
        arrowsSymbolMap[8606] = 0x219e.toChar().toString()
        arrowsSymbolMap[8607] = 0x219f.toChar().toString()
        arrowsSymbolMap[8608] = 0x21a0.toChar().toString()
        arrowsSymbolMap[8609] = 0x21a1.toChar().toString()
        arrowsSymbolMap[8610] = 0x21a2.toChar().toString()
        arrowsSymbolMap[8611] = 0x21a3.toChar().toString()
        arrowsSymbolMap[8612] = 0x21a4.toChar().toString()
        arrowsSymbolMap[8613] = 0x21a5.toChar().toString()
        arrowsSymbolMap[8614] = 0x21a6.toChar().toString()
        arrowsSymbolMap[8615] = 0x21a7.toChar().toString()
        arrowsSymbolMap[8616] = 0x21a8.toChar().toString()
        arrowsSymbolMap[8617] = 0x21a9.toChar().toString()
        arrowsSymbolMap[8618] = 0x21aa.toChar().toString()
        arrowsSymbolMap[8619] = 0x21ab.toChar().toString()
        arrowsSymbolMap[8620] = 0x21ac.toChar().toString()
        arrowsSymbolMap[8621] = 0x21ad.toChar().toString()
        arrowsSymbolMap[8622] = 0x21ae.toChar().toString()
        arrowsSymbolMap[8623] = 0x21af.toChar().toString()
        arrowsSymbolMap[8624] = 0x21b0.toChar().toString()
        arrowsSymbolMap[8625] = 0x21b1.toChar().toString()
        arrowsSymbolMap[8626] = 0x21b2.toChar().toString()
        arrowsSymbolMap[8627] = 0x21b3.toChar().toString()
        arrowsSymbolMap[8628] = 0x21b4.toChar().toString()
        arrowsSymbolMap[8629] = 0x21b5.toChar().toString()
        arrowsSymbolMap[8630] = 0x21b6.toChar().toString()
        arrowsSymbolMap[8631] = 0x21b7.toChar().toString()
        arrowsSymbolMap[8632] = 0x21b8.toChar().toString()
        arrowsSymbolMap[8633] = 0x21b9.toChar().toString()
        arrowsSymbolMap[8634] = 0x21ba.toChar().toString()
        arrowsSymbolMap[8635] = 0x21bb.toChar().toString()
        arrowsSymbolMap[8636] = 0x21bc.toChar().toString()
        arrowsSymbolMap[8637] = 0x21bd.toChar().toString()
        arrowsSymbolMap[8638] = 0x21be.toChar().toString()
        arrowsSymbolMap[8639] = 0x21bf.toChar().toString()
        arrowsSymbolMap[8640] = 0x21c0.toChar().toString()
        arrowsSymbolMap[8641] = 0x21c1.toChar().toString()
        arrowsSymbolMap[8642] = 0x21c2.toChar().toString()
        arrowsSymbolMap[8643] = 0x21c3.toChar().toString()
        arrowsSymbolMap[8644] = 0x21c4.toChar().toString()
        arrowsSymbolMap[8645] = 0x21c5.toChar().toString()
        arrowsSymbolMap[8646] = 0x21c6.toChar().toString()
        arrowsSymbolMap[8647] = 0x21c7.toChar().toString()
        arrowsSymbolMap[8648] = 0x21c8.toChar().toString()
        arrowsSymbolMap[8649] = 0x21c9.toChar().toString()
        arrowsSymbolMap[8650] = 0x21ca.toChar().toString()
        arrowsSymbolMap[8651] = 0x21cb.toChar().toString()
        arrowsSymbolMap[8652] = 0x21cc.toChar().toString()
        arrowsSymbolMap[8653] = 0x21cd.toChar().toString()
        arrowsSymbolMap[8654] = 0x21ce.toChar().toString()
        arrowsSymbolMap[8655] = 0x21cf.toChar().toString()
        arrowsSymbolMap[8656] = 0x21d0.toChar().toString()
        arrowsSymbolMap[8657] = 0x21d1.toChar().toString()
        arrowsSymbolMap[8658] = 0x21d2.toChar().toString()
        arrowsSymbolMap[8659] = 0x21d3.toChar().toString()
        arrowsSymbolMap[8660] = 0x21d4.toChar().toString()
        arrowsSymbolMap[8661] = 0x21d5.toChar().toString()
        arrowsSymbolMap[8662] = 0x21d6.toChar().toString()
        arrowsSymbolMap[8663] = 0x21d7.toChar().toString()
        arrowsSymbolMap[8664] = 0x21d8.toChar().toString()
        arrowsSymbolMap[8665] = 0x21d9.toChar().toString()
        arrowsSymbolMap[8666] = 0x21da.toChar().toString()
        arrowsSymbolMap[8667] = 0x21db.toChar().toString()
        arrowsSymbolMap[8668] = 0x21dc.toChar().toString()
        arrowsSymbolMap[8669] = 0x21dd.toChar().toString()
        arrowsSymbolMap[8670] = 0x21de.toChar().toString()
        arrowsSymbolMap[8671] = 0x21df.toChar().toString()
        arrowsSymbolMap[8672] = 0x21e0.toChar().toString()
        arrowsSymbolMap[8673] = 0x21e1.toChar().toString()
        arrowsSymbolMap[8674] = 0x21e2.toChar().toString()
        arrowsSymbolMap[8675] = 0x21e3.toChar().toString()
        arrowsSymbolMap[8676] = 0x21e4.toChar().toString()
        arrowsSymbolMap[8677] = 0x21e5.toChar().toString()
        arrowsSymbolMap[8678] = 0x21e6.toChar().toString()
        arrowsSymbolMap[8679] = 0x21e7.toChar().toString()
        arrowsSymbolMap[8680] = 0x21e8.toChar().toString()
        arrowsSymbolMap[8681] = 0x21e9.toChar().toString()
        arrowsSymbolMap[8682] = 0x21ea.toChar().toString()
        arrowsSymbolMap[8683] = 0x21eb.toChar().toString()
        arrowsSymbolMap[8684] = 0x21ec.toChar().toString()
        arrowsSymbolMap[8685] = 0x21ed.toChar().toString()
        arrowsSymbolMap[8686] = 0x21ee.toChar().toString()
        arrowsSymbolMap[8687] = 0x21ef.toChar().toString()
        arrowsSymbolMap[8688] = 0x21f0.toChar().toString()
        arrowsSymbolMap[10092] = 0x276c.toChar().toString()
        arrowsSymbolMap[10093] = 0x276d.toChar().toString()
        arrowsSymbolMap[10094] = 0x276e.toChar().toString()
        arrowsSymbolMap[10095] = 0x276f.toChar().toString()
        arrowsSymbolMap[10096] = 0x2770.toChar().toString()
        arrowsSymbolMap[10097] = 0x2771.toChar().toString()
        arrowsSymbolMap[10136] = 0x2798.toChar().toString()
        arrowsSymbolMap[10137] = 0x2799.toChar().toString()
        arrowsSymbolMap[10138] = 0x279a.toChar().toString()
        arrowsSymbolMap[10139] = 0x279b.toChar().toString()
        arrowsSymbolMap[10140] = 0x279c.toChar().toString()
        arrowsSymbolMap[10141] = 0x279d.toChar().toString()
        arrowsSymbolMap[10142] = 0x279e.toChar().toString()
        arrowsSymbolMap[10143] = 0x279f.toChar().toString()
        arrowsSymbolMap[10144] = 0x27a0.toChar().toString()
        arrowsSymbolMap[10145] = 0x27a1.toChar().toString()
        arrowsSymbolMap[10146] = 0x27a2.toChar().toString()
        arrowsSymbolMap[10147] = 0x27a3.toChar().toString()
        arrowsSymbolMap[10148] = 0x27a4.toChar().toString()
        arrowsSymbolMap[10149] = 0x27a5.toChar().toString()
        arrowsSymbolMap[10150] = 0x27a6.toChar().toString()
        arrowsSymbolMap[10151] = 0x27a7.toChar().toString()
        arrowsSymbolMap[10152] = 0x27a8.toChar().toString()
        arrowsSymbolMap[10153] = 0x27a9.toChar().toString()
        arrowsSymbolMap[10154] = 0x27aa.toChar().toString()
        arrowsSymbolMap[10155] = 0x27ab.toChar().toString()
        arrowsSymbolMap[10156] = 0x27ac.toChar().toString()
        arrowsSymbolMap[10157] = 0x27ad.toChar().toString()
        arrowsSymbolMap[10158] = 0x27ae.toChar().toString()
        arrowsSymbolMap[10159] = 0x27af.toChar().toString()
        arrowsSymbolMap[10160] = 0x27b0.toChar().toString()
        arrowsSymbolMap[10161] = 0x27b1.toChar().toString()
        arrowsSymbolMap[10162] = 0x27b2.toChar().toString()
        arrowsSymbolMap[10163] = 0x27b3.toChar().toString()
        arrowsSymbolMap[10164] = 0x27b4.toChar().toString()
        arrowsSymbolMap[10165] = 0x27b5.toChar().toString()
        arrowsSymbolMap[10166] = 0x27b6.toChar().toString()
        arrowsSymbolMap[10167] = 0x27b7.toChar().toString()
        arrowsSymbolMap[10168] = 0x27b8.toChar().toString()
        arrowsSymbolMap[10169] = 0x27b9.toChar().toString()
        arrowsSymbolMap[10170] = 0x27ba.toChar().toString()
        arrowsSymbolMap[10171] = 0x27bb.toChar().toString()
        arrowsSymbolMap[10172] = 0x27bc.toChar().toString()
        arrowsSymbolMap[10173] = 0x27bd.toChar().toString()
        arrowsSymbolMap[10174] = 0x27be.toChar().toString()
        arrowsSymbolMap[10175] = 0x27bf.toChar().toString()
        arrowsSymbolMap[10176] = 0x27c0.toChar().toString()
        arrowsSymbolMap[10548] = 0x2934.toChar().toString()
        arrowsSymbolMap[10549] = 0x2935.toChar().toString()
        arrowsSymbolMap[10550] = 0x2936.toChar().toString()
        arrowsSymbolMap[10551] = 0x2937.toChar().toString()
        arrowsSymbolMap[10552] = 0x2938.toChar().toString()
        arrowsSymbolMap[10553] = 0x2939.toChar().toString()
        arrowsSymbolMap[65513] = 0xffe9.toChar().toString()
        arrowsSymbolMap[65514] = 0xffea.toChar().toString()
        arrowsSymbolMap[65515] = 0xffeb.toChar().toString()
        arrowsSymbolMap[65516] = 0xffec.toChar().toString()
        // Arrows are copied last. Their keys 10094 and 10095 already hold the same values from
        // miscellaneousSymbolMap, so only the new keys change bulletMap.
        bulletMap.putAll(arrowsSymbolMap)
    }

    // Counts the earlier non-empty numbered paragraphs of the same level and numbering type,
    // restarting at a deeper level or at a non-numbered paragraph.
    private fun getParaIndex(i: Int, paraList: List<Paragraph>): Int {
        val paragraph: Paragraph = paraList[i]
        // From the target, only its level and, further down, its number type are read. Its own
        // text and bullet type do not affect the count.
        val paraLevel: Int = paragraph.style.level
        // Collects, in list order, every paragraph before i at exactly the target's level.
        // Shallower and deeper paragraphs between them are left out and matter only through the
        // level checks below.
        val subParaList: MutableList<Paragraph> = ArrayList()
        paraList.forEachIndexed { index, para ->
            if (para.style.level == paraLevel && index < i) {
                subParaList.add(para)
            }
        }
        // paraindex is the running count. multiCount is where the next search of paraList starts,
        // one past the previous match.
        var paraindex = 0
        var multiCount = 0
        for (subPara in subParaList) {
            // subParaList holds paragraphs, not positions, so each one is found again with
            // indexOf, which compares by equality. Searching from just after the previous match
            // sends two equal paragraphs to successive positions instead of both to the first.
            var subParaIndex = paraList.subList(multiCount, paraList.size).indexOf(subPara) + multiCount
            multiCount = subParaIndex + 1
            // Position 0 has no paragraph before it, so the deeper-level check is skipped there.
            if (subParaIndex != 0) {
                // A sibling that is deeper than the paragraph just before it starts a new nested
                // run, so counting restarts. Coming back to this level from a deeper one does not
                // reset. For levels 0,1,1,0,1 and i = 4, position 1 resets and counts 1, and
                // position 2 counts 2.
                if (paraList[subParaIndex].style.level > paraList[subParaIndex - 1].style.level) {
                    paraindex = 0
                }
            }
            // Counts only numbered siblings whose number type equals the target's. A numbered
            // sibling of another type neither counts nor resets, so the count carries across it.
            if ((subPara.style.listStyle.bullet.type == ParaStyle.ListStyle.BulletData.BulletType.NUMBER) && (subPara.style.listStyle.bullet.number.type == paragraph.style.listStyle.bullet.number.type)) {
                val text = TextBodyUtils.getParaText(subPara)
                // A numbered sibling with empty text keeps the run going but adds nothing to the
                // count.
                if (text.isNotEmpty())
                    paraindex++
            } else if (subPara.style.listStyle.bullet.type != ParaStyle.ListStyle.BulletData.BulletType.NUMBER) {
                // A non-numbered sibling at this level ends the run, so counting starts again from
                // the next numbered one.
                paraindex = 0
            }
        }
        // The target's own level is checked last. If it is deeper than the paragraph just before
        // it, it is the first of a new run and gets 0 whatever the loop counted. For levels
        // 0,1,1,0,1 and i = 4, the loop reaches 2, yet this check returns 0 because level 1
        // follows level 0.
        if (i != 0) {
            if ((paraList[i].style.level > paraList[i - 1].style.level)) {
                paraindex = 0
            }
        }
        // The result is zero-based and does not count the target. For three same-type, non-empty
        // numbered paragraphs at one level, i = 2 gives 2, which getNumberChar adds to startat.
        return paraindex
    }

    /**
     * Builds a letter label by repeating one letter. count % 26 picks the letter (1 is A, 25 is Y,
     * 0 is Z), and ceil(count / 26) gives the number of repeats. So 1 gives A, 26 gives Z, 27
     * gives AA, 52 gives ZZ and 53 gives AAA. The do-while appends at least once, so count 0 still
     * yields Z.
     */
    fun getAlphabetString(count: Int): StringBuilder {
        val sb = StringBuilder()
        val number = count % 26
        // Float division before ceil lets exact multiples of 26 stay whole: 52 / 26f is 2.0, so Z
        // is written twice, not three times.
        val quotient = ceil((count / 26f).toDouble()).toInt()
        var i = 0
        do {
            // number + 64 lands on 'A' (65) for 1 through 'Y' (89) for 25. The remainder 0 stands
            // for the 26th letter, so it is written as Z directly.
            if (number == 0) sb.append("Z") else sb.append((number + 64).toChar())
            i++
        } while (i < quotient)
        return sb.reverse()
    }

    /**
     * Builds the marker for paragraph i from its zero-based position (from getParaIndex) plus
     * startat, formatted by number type, then the suffix. The position comes from paraList[i]'s
     * own style, while format, start and suffix come from paraStyle, so the two styles are read
     * separately. With startat 1, position 3, UCROMAN and suffix ".", the value 4 becomes IV.
     */
    fun getNumberChar(i: Int, paraStyle: ParaStyle, paraList: List<Paragraph>): String {
        val sb = StringBuilder()
        val index = getParaIndex(i, paraList)
        val bullet = paraStyle.listStyle.bullet.number
        val suffix = paraStyle.listStyle.bullet.number.suffix
        when (bullet.type) {
            // Writes the sum in decimal, so startat 1 and position 2 give 3 followed by the
            // suffix.
            ParaStyle.ListStyle.BulletData.NumberedBullet.NumberedBulletType.NUMERIC -> return sb.append(bullet.startat + index).append(suffix).toString()
            ParaStyle.ListStyle.BulletData.NumberedBullet.NumberedBulletType.UCROMAN -> {
                // getRomanString already writes capitals, so uppercase leaves its numerals
                // unchanged. startat plus position must stay within the 0 to 3999 range that
                // getRomanString accepts.
                val romanvalue = getRomanString(bullet.startat + index).toString().uppercase(Locale.getDefault())
                return sb.append(romanvalue).append(suffix).toString()
            }
            ParaStyle.ListStyle.BulletData.NumberedBullet.NumberedBulletType.LCROMAN -> {
                // Lowercases the same numerals. With startat 1 and position 8, the value 9 gives
                // IX, written as ix.
                val romanvalue = getRomanString(bullet.startat + index).toString().lowercase(Locale.getDefault())
                return sb.append(romanvalue).append(suffix).toString()
            }
            ParaStyle.ListStyle.BulletData.NumberedBullet.NumberedBulletType.UCALPHABET -> {
                // Letters come from getAlphabetString, so startat 1 with position 26 gives 27,
                // which becomes AA.
                val alphabetUpperValue = getAlphabetString(bullet.startat + index).toString().uppercase(Locale.getDefault())
                return sb.append(alphabetUpperValue).append(suffix).toString()
            }
            ParaStyle.ListStyle.BulletData.NumberedBullet.NumberedBulletType.LCALPHABET -> {
                // With startat 1 and position 27, the value 28 gives 28 % 26 = 2, which is B,
                // repeated ceil(28 / 26) = 2 times, then lowercased to bb.
                val alphabetLowerValue= getAlphabetString(bullet.startat + index).toString().lowercase(Locale.getDefault())
                return sb.append(alphabetLowerValue).append(suffix).toString()
            }
            else -> {}
        }
        // Any other number type drops out of the when and gets the literal 1 with no suffix. The
        // computed position is ignored.
        return "1"
    }

    /**
     * Converts by decimal digit: 1994 gives M + CM + XC + IV, which is MCMXCIV. The thousands
     * table has four entries, so number must be from 0 to 3999. Zero yields an empty string.
     */
    fun getRomanString(number: Int): StringBuilder? {
        val sb = StringBuilder()
        // Each table is indexed by one decimal digit of number, and each entry is that digit's
        // numeral for its place value.
        val thousands: Array<String> = arrayOf("", "M", "MM", "MMM")
        val hundereds: Array<String> = arrayOf("", "C", "CC", "CCC", "CD", "D", "DC", "DCC", "DCCC", "CM")
        val tens: Array<String> = arrayOf("", "X", "XX", "XXX", "XL", "L", "LX", "LXX", "LXXX", "XC")
        // The eleventh entry is never chosen, because number % 10 is at most 9.
        val units: Array<String> = arrayOf("", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X")
        // For 1994 this is 1, which picks M. A value of 4000 or more would index past the
        // four-entry table.
        val thousandsDigit = number / 1000
        // Dividing by 100 drops the two lower digits, and % 10 drops the thousands already taken:
        // 1994 gives 19, then 9, which picks CM.
        val hundredsDigit = number / 100 % 10
        // 1994 / 10 is 199, and 199 % 10 is 9, which picks XC.
        val tensDigit = number / 10 % 10
        // With a non-negative number, each digit is 0..9 and indexes its table directly.
        val unitsDigit = number % 10
        // Joining from thousands down to units writes the places from largest to smallest. The
        // builder itself is returned, so the result is never null despite the nullable return
        // type.
        return sb.append(thousands[thousandsDigit] + hundereds[hundredsDigit] + tens[tensDigit] + units[unitsDigit])
    }

}
