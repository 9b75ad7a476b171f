/*
 * Exposes resource ids for the adSize, adSizes and adUnitId attributes and one theme style as
 * constants in nested holder classes that cannot be instantiated.
 */
package com.google.android.gms.ads;

/**
 * Resource ids for the ad view attributes and theme.
 */
public final class x {
	public static final class a_2 {
		private a_2() {
		}

		public static final int adSize = R.attr.adSize;
		public static final int adSizes = R.attr.adSizes;
		public static final int adUnitId = R.attr.adUnitId;
	}

	public static final class c_2 {
		private c_2() {
		}

		public static final int[] AdsAttrs = {
				R.attr.adSize,
				R.attr.adSizes,
				R.attr.adUnitId
		};
		/**
		 * Each index equals that attribute's position in the AdsAttrs array above.
		 */
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
	}

	public static final class b_2 {
		private b_2() {
		}

		public static final int Theme_IAPTheme = R.style.Theme_IAPTheme;
	}

	private x() {
	}
}
