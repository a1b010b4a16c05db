package app.storage2;

import pi0.l_2;

import vf0.s0_2;

import zf0.i_2;

public interface StorageClient extends s0_2 {

    /**
     * The stream's elements are xb0.a_2, named in full rather than imported.
     */
    @l_2
    i_2<xb0.a_2> flow();
}
