package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.internal.ads.b6;
import com.google.android.gms.internal.ads.r1;

import java.util.List;

/**
 *  Selects the closest fitting ad size from a list of supported ad sizes.
 */
public class q {
	
	/**
	 * Lower bound on a candidate's width, as a fraction of the requested width.
	 */
	protected static final double a = 0.5;
	/**
	 * Lower bound on a candidate's height for fixed-size requests, as a fraction of the requested
	 * height.
	 */
	protected static final double b = 0.7;
	
	/**
	 * Takes a list of supported ad sizes as well as the requested
	 * ad size and returns the best size
	 * @param tag - context used to convert the requested size to density-independent pixels
	 * @param adSize - requested ad size
	 * @param adSizes - supported ad sizes
	 * @return the largest fitting size from the list, or null if none fits
	 */
	@RecentlyNullable
	public static h_2 a(@RecentlyNonNull Context tag, @RecentlyNonNull h_2 adSize, @RecentlyNonNull List<h_2> adSizes) {
		h_2 bestSize = null;

		// A null list or request returns null before any size is compared.
		if (adSizes == null || adSize == null) {
			return bestSize;
		}

		/*
		 * ALGORITHM
		 * 
		 * if the requested size is neither anchored nor inline, its pixel size is
		 * converted to a fixed size in density-independent pixels
		 * 
		 * a supported size fits when its width w' satisfies 0.5 * w <= w' <= w
		 * and its height h' satisfies:
		 *   anchored: configured minimum height <= h' <= anchored height, and w'
		 *             is at least the configured minimum width
		 *   inline:   h' <= inline height
		 *   other:    0.7 * h <= h' <= h
		 * 
		 * among the fitting sizes the one with the largest area w' * h' wins,
		 * the later one on a tie
		 */

		if (!adSize.s() && !adSize.w()) {
			DisplayMetrics displayMetrics = tag.getResources().getDisplayMetrics();
			float density = displayMetrics.density;

			int adSizeWidth = adSize.n(tag);
			// Both dimensions are divided by the display density so they can be compared with the
			// listed sizes. At density 2.0, 640 pixels become 320.
			adSizeWidth = Math.round(adSizeWidth / density);

			int adSizeHeight = adSize.e(tag);
			adSizeHeight = Math.round(adSizeHeight / density);
			
			// The converted size replaces the request, so the loop below always takes the
			// fixed-size branch for this case.
			adSize = new h_2(adSizeWidth, adSizeHeight);
		}

		for (h_2 potential : adSizes) {
			// Null entries in the list are skipped rather than compared.
			if (potential == null)
				continue;

			int width = adSize.m();
			int potentialWidth = potential.m();

			int height = adSize.d();
			int potentialHeight = potential.d();

			// Sizes wider than the request, or narrower than half of it, are skipped. For a width
			// of 320, widths 160 to 320 fit.
			if (width * a > potentialWidth || width < potentialWidth) {
				continue;
			}
			
			if (adSize.w()) {
			    int anchoredHeight = adSize.y();
			    
			    // Anchored requests also need a width of at least the D5 setting and a height of
			    // at least the E5 setting.
			    if (r1.c().c(b6.D5).intValue() > potentialWidth) {
			        continue;
			    }
			    
			    if (r1.c().c(b6.E5).intValue() > potentialHeight) {
			        continue;
			    }
			    
			    if (anchoredHeight < potentialHeight) {
			        continue;
			    }
			} else if (adSize.s()) {
			    int inlineHeight = adSize.v();
			    
			    if (inlineHeight < potentialHeight) {
			        continue;
			    }
			} else {
			    // Outside anchored and inline requests, heights from 70% of the request up to the
			    // request fit. For a height of 50, heights 35 to 50 fit.
			    if (height * b > potentialHeight || height < potentialHeight) {
			        continue;
			    }
			}

			if (bestSize == null) {
				bestSize = potential;
			} else if (bestSize.m() * bestSize.d() <= potential.m() * potential.d()) {
				bestSize = potential;
			}
		}

		return bestSize;
	}
}
