package app.storage2;

import ic0.b_2;

import kotlin.jvm.functions.Function2;

import pi0.l_2;

import vf0.s0_2;

import xb0.d_2;

import zf0.i_2;

public interface StorageClientExtended extends s0_2 {

    @l_2
    i_2<d_2<String>> flow();

    /**
     * Takes a b_2 and a String and returns an untyped Object.
     */
    @l_2
    Function2<b_2, String, Object> transform();
}
