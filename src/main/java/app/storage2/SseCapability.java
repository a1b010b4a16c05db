package app.storage2;

import app.meta3.t2_2;

import ia0.h_2;

import pi0.l_2;

import pi0.m_2;

public final class SseCapability implements h_2<t2_2> {
    @l_2
    public static final SseCapability INSTANCE = new SseCapability(0);

    public SseCapability() {
    }

    @l_2
    @Override
    public String toString() {
        return "SSECapability";
    }

    /**
     * All instances compare equal, so hashCode returns one fixed value. Keep both consistent.
     */
    @Override
    public boolean equals(@m_2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SseCapability)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -177755299;
    }

    public SseCapability(int i) {
    }
}
