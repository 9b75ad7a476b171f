/*
 * ViewGroup that forwards most calls to an i4 helper created with this view, and sizes and centers
 * its first child itself. Requests are handed to the helper through b, which first checks that the
 * ad size equals h_2.l, and through c, which does not check. When there is no visible child,
 * onMeasure sizes the view from the ad size instead, using n for width and e for height. The
 * result is then raised to the suggested minimums and fitted to the parent's measure specs.
 */
package com.google.android.gms.ads.n0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.s0;

import com.google.android.gms.ads.h_2;
import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.i4;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class c_2 extends ViewGroup {
    private static short[] $ = {4338, 4292, 4318, 4235, 4294, 4318, 4312, 4319, 4235, 4318, 4312, 4302, 4235,
            4330, 4303, 4344, 4290, 4305, 4302, 4229, 4344, 4334, 4330, 4345, 4328, 4323, 4235, 4301, 4292, 4313, 4235,
            4298, 4235, 4335, 4306, 4293, 4298, 4294, 4290, 4296, 4323, 4302, 4290, 4300, 4291, 4319, 4344, 4302, 4298,
            4313, 4296, 4291, 4330, 4303, 4345, 4302, 4314, 4318, 4302, 4312, 4319, -18419, -18378, -18375, -18374,
            -18380, -18371, -18312, -18388, -18377, -18312, -18390, -18371, -18388, -18390, -18383, -18371, -18386,
            -18371, -18312, -18375, -18372, -18312, -18389, -18383, -18398, -18371, -18314};
    /**
     * Created in every constructor from this view. The constructors that take an AttributeSet also
     * pass those attributes and false.
     */
    @NotOnlyInitialized
    private final i4 a;

    public c_2(@RecentlyNonNull Context context) {
        super(context);
        a = new i4(this);
    }

    public void a() {
        a.e();
    }

    @s0("android.permission.INTERNET")
    public void b(@RecentlyNonNull a_2 adRequest) {
        // When getAdSize() does not equal h_2.l, throws IllegalStateException and does not forward
        // the request.
        if (!h_2.l.equals(getAdSize())) {
            throw new IllegalStateException($(0, 61, 4267));
        } else {
            a.k(adRequest.e());
        }
    }

    @s0("android.permission.INTERNET")
    public void c(@RecentlyNonNull b_2 adRequestDelegate) {
        // Unlike b, forwards the request without checking the ad size.
        a.k(adRequestDelegate.t());
    }

    public void d() {
        a.l();
    }

    public void e() {
        a.n();
    }

    @RecentlyNonNull
    public com.google.android.gms.ads.d_2 getAdListener() {
        return a.f();
    }

    @RecentlyNullable
    public h_2 getAdSize() {
        return a.g();
    }

    @RecentlyNonNull
    public String getAdUnitId() {
        return a.i();
    }

    // Centers the first child inside this view.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only child 0 is placed, and any further children are never laid out.
        View child = this.getChildAt(0);

        // Visibility 8 is View.GONE, so a gone child is skipped.
        if (child != null && child.getVisibility() != 8) {
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // Offsets are relative to this view. Example: a 320x50 child in a 400x100 view spans
            // (40,25) to (360,75). A child wider than the view gets a negative offset and spills
            // out evenly on both sides.
            int childLeft = ((right - left) - width) / 2;
            int childTop = ((bottom - top) - height) / 2;
            child.layout(childLeft, childTop, width + childLeft, height + childTop);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        h_2 adSize;
        int width = 0;
        int height = 0;
        View child = this.getChildAt(0);
        if (child != null && child.getVisibility() != 8) {
            // measureChild applies this view's padding and the child's layout params to the
            // parent's specs before the child's size is read.
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            // A NullPointerException from getAdSize is passed to aj.d and treated as no ad size,
            // which leaves width and height at 0.
            try {
                adSize = this.getAdSize();
            } catch (NullPointerException e) {
                aj.d($(61, 88, -18344), e);
                adSize = null;
            }

            if (adSize != null) {
                Context context = this.getContext();
                width = adSize.n(context);
                height = adSize.e(context);
            }
        }

        // The suggested minimums can only raise the size. resolveSize then caps it at an AT_MOST
        // limit or replaces it with an EXACTLY size. Example: a wanted width of 320 under AT_MOST
        // 300 gives 300.
        width = Math.max(width, this.getSuggestedMinimumWidth());
        height = Math.max(height, this.getSuggestedMinimumHeight());
        this.setMeasuredDimension(ViewGroup.resolveSize(width, widthMeasureSpec), ViewGroup.resolveSize(height, heightMeasureSpec));
    }

    public void setAdListener(@RecentlyNonNull com.google.android.gms.ads.d_2 listener) {
        a.o(listener);
    }

    public void setAdSize(@RecentlyNonNull h_2 size) {
        a.q(size);
    }

    public void setAdUnitId(@RecentlyNonNull String adUnitId) {
        a.s(adUnitId);
    }

    public c_2(@RecentlyNonNull Context context, @RecentlyNonNull AttributeSet attrs) {
        super(context, attrs);
        a = new i4(this, attrs, false);
    }

    public c_2(@RecentlyNonNull Context context, @RecentlyNonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a = new i4(this, attrs, false);
    }

    // Restores a masked string from a slice of the table.
    private static String $(int start, int end, int key) {
        // Each char is the table entry at start+i XORed with key, and end is exclusive, so the
        // string has end - start chars.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char)($[start + i] ^ key);
        }
        return new String(chars);
    }
}
