/*
 * Static helpers that pass a float to DensityUtil and return its int result.
 */
package unnamed;

public class DensityUtil2 {

	/**
	 * Returns DensityUtil.pxToDp(f) unchanged, so any flooring comes from that method.
	 */
	public static int floatToIntFloor(float f) {
		long cpu_s = System.currentTimeMillis();
		int rc = DensityUtil.pxToDp(f);
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787025L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}

	/**
	 * Returns DensityUtil.dpToPx(f) unchanged, so any rounding comes from that method.
	 */
	public static int floatToIntRound(float f) {
		long cpu_s = System.currentTimeMillis();
		int rc = DensityUtil.dpToPx(f);

		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787025L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}
}
