/*
 * Integer-divides scale by baseSize before multiplying, so arguments 7, 2, 10 and 1 yield 31; a
 * baseSize of zero throws.
 */
package media.audio;

public final class ScaleMath
{
	public static int scaleAndOffset(int scale, int baseSize, int target, int startsAt)
	{
		return (scale / baseSize) * target + startsAt;
	}
}
