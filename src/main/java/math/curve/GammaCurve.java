package math.curve;

import n.c1_2;

@c1_2(c1_2.a_2.LIBRARY_GROUP)
public interface GammaCurve {
    float toLinear(float srgb);
    float toSrgb(float linear);
}
