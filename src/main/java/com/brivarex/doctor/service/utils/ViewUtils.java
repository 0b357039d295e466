/*
 * Static shortcuts for common view work: visibility, text, colours, sizes, scrolling and search
 * highlighting. All four visibility methods go through one private loop that skips null views, so
 * callers may pass views that are null. Colour helpers take resource ids and resolve them through
 * ContextCompat.
 */
package com.brivarex.doctor.service.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.contrarywind.view.WheelView;

public class ViewUtils {

    private static final int WHEEL_VISIBLE_ITEMS = 5;

    public static void show(View... views) {
        visibility(View.VISIBLE, views);
    }

    public static void gone(View... views) {
        visibility(View.GONE, views);
    }

    public static void invisible(View... views) {
        visibility(View.INVISIBLE, views);
    }

    /**
     * Visible when show is true, gone otherwise.
     */
    public static void toggle(boolean show, View... views) {
        visibility(show ? View.VISIBLE : View.GONE, views);
    }

    private static void visibility(int visibility, View... views) {
        for (View view : views) {
            // Null entries are skipped instead of failing, so optional views can be passed
            // directly.
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void text(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    /**
     * Text made by String.format from format and args.
     */
    public static void text(TextView textView, String format, Object... args) {
        // String.format here uses the default locale's formatting rules.
        textView.setText(String.format(format, args));
    }

    public static void html(TextView textView, String html) {
        // Null or empty html sets empty text instead of reaching Html.fromHtml.
        textView.setText(TextUtils.isEmpty(html) ? "" : Html.fromHtml(html));
    }

    public static void textColor(Context context, TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Size in sp.
     */
    public static void textSize(TextView textView, float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public static void image(ImageView imageView, int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public static void background(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    public static void backgroundColor(Context context, View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int dp2px(Context context, float dp) {
        // Same rounding as DisplayUtil.dip2px: 12 dp at density 1.5 gives 18 + 0.5 = 18.5, cast to
        // 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Scrolls so the bottom of content shows in the scroll view.
     */
    public static void scrollToBottom(NestedScrollView scrollView, View content) {
        // Taller content gives a positive offset to scroll to, and shorter content gives a
        // negative one that is clamped to 0. The measured height is used, so content must already
        // have been measured.
        int offset = content.getMeasuredHeight() - scrollView.getHeight();
        scrollView.scrollTo(0, Math.max(offset, 0));
    }

    /**
     * "男" for 1, "女" otherwise, before the age the text view already shows.
     */
    public static void showSexAndAge(TextView textView, int sex) {
        // Prefixes the current text, so each call adds another prefix. With sex 2, text 30岁
        // becomes 女 | 30岁.
        textView.setText((sex == 1 ? "男" : "女") + " | " + textView.getText());
    }

    public static void setVisibleItem(WheelView wheelView) {
        wheelView.setItemsVisibleCount(WHEEL_VISIBLE_ITEMS);
    }

    /**
     * Text with every occurrence of keyword drawn in color.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        // An empty keyword would match at every index, so the text is returned unstyled.
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        int index = text.indexOf(keyword);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so matches never overlap: aa in aaaa colours two
            // spans, at 0 and 2.
            index = text.indexOf(keyword, index + keyword.length());
        }
        return spannable;
    }
}
