/*
 * Static helpers that build styled text (absolute sizes, two colours, strike-through), format
 * numbers (two-decimal rounding, ten-thousand and million abbreviations with decoded format
 * strings), clean text with decoded regex replacements, and hard-wrap text to a pixel width.
 * wrapTextToWidth relies on cleanText, and doubleToString backs both decimal formatters.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

/**
 * 格式几个常用设置设置样式的方法
 */
public class SpanTextUtils
{
    /**
     * The span is set only when the text has at least two characters. Empty or one-character input
     * comes back as an unstyled builder.
     */
    public static SpannableStringBuilder sizedText(CharSequence input, int sizePx)
    {
        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append(SpannableString.valueOf(input));
        if (ss.length() > 1)
        {
            CharacterStyle characterStyle = new AbsoluteSizeSpan(sizePx);
            ss.setSpan(characterStyle, 0, input.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * part1 gets size1 over [0, part1.length()) and part2 gets size2 over the rest. For example,
     * "12" and "px" give spans 0–2 and 2–4.
     */
    public static SpannableStringBuilder twoPartSizedText(CharSequence part1, int size1, CharSequence part2, int size2)
    {
        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append(SpannableString.valueOf(part1)).append(SpannableString.valueOf(part2));
        if (ss.length() > 1)
        {
            CharacterStyle aSpan1 = new AbsoluteSizeSpan(size1);
            CharacterStyle aSpan2 = new AbsoluteSizeSpan(size2);
            ss.setSpan(aSpan1, 0, part1.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(aSpan2, part1.length(), ss.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * The pattern is compiled on every call. matches() requires the whole string to match, not a
     * substring, and null input throws.
     */
    public static boolean isMatch(String inputStr)
    {
        final Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    /**
     * The text is measured and wrapped after cleaning, but both early exits set the original text.
     * A width of 0 means: measure the view unconstrained and use its measured width minus the
     * horizontal padding.
     */
    public static void wrapTextToWidth(TextView textView, String text, int maxWidthPixels)
    {
        String cleanedText = cleanText(text);
        Paint paint = textView.getPaint();

        if (maxWidthPixels == 0)
        {
            textView.setText(text);
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(spec, spec);
            maxWidthPixels = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }

        float maxWidthPx = maxWidthPixels;
        // A non-positive width, for example when padding exceeds the measured width, falls back to
        // unwrapped text.
        if ((int) maxWidthPx <= 0)
        {
            textView.setText(text);
            return;
        }


        // Carriage returns are removed before splitting, so "\r\n" endings behave like "\n".
        // cleanText trims its result, so there is always at least one line here.
        String[] strings = cleanedText.replaceAll("\r", "")
                .split("\n");
        StringBuilder builder = new StringBuilder();
        for (String stringss : strings)
        {

            if (paint.measureText(stringss) <= maxWidthPx)
            {
                builder.append(stringss);
            } else
            {
                //换行拼接
                float width = 0;
                char[] chars = stringss.toCharArray();
                int i;
                for (i = 0; i != stringss.length(); i++)
                {
                    char temp = chars[i];

                    float charWidth = paint.measureText(String.valueOf(temp));
                    width += charWidth;
                    // The width == charWidth test accepts the first character of a line even when
                    // it alone is too wide, so the loop cannot stall. On overflow a newline is
                    // added, width resets and i-- retries the same character. Example: limit 20px,
                    // 8px per char, "abcd" → a(8), b(16), c(24) overflows → "ab\n", then c and d
                    // fit → "ab\ncd".
                    if (width <= maxWidthPx || width == charWidth)
                    {
                        builder.append(temp);
                    } else
                    {
                        builder.append("\n");
                        width = 0;
                        i--;
                    }
                }
            }


            //加一个换行符
            builder.append("\n");
        }

        //去掉最后一个换行
        if (!cleanedText.endsWith("\n"))
        {
            // Every line got a trailing newline, so the builder is non-empty here. Because
            // cleanText trims, cleanedText does not end in a newline, and the last newline is
            // removed.
            builder.deleteCharAt(builder.length() - 1);
        }

        textView.setText(builder.toString());
    }


    /**
     * BigDecimal takes the double's exact binary value before rounding half up. 1.005 is stored
     * just below 1.005, so it rounds to 1.0 before doubleToString. A NaN input throws
     * NumberFormatException.
     */
    public static CharSequence formatTwoDecimals(double f)
    {
        return doubleToString(new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public static String doubleToString(double num)
    {
        // When the text ends in the decoded suffix, it is reprinted through an int cast. The cast
        // truncates toward zero and saturates at the int range.
        String result = String.valueOf(num);
        if (result.endsWith(StringDecoder.decode(new byte[] {},
                new byte[] {})))
        {
            result = String.valueOf((int) num);
        }
        return result;
    }

    public static String formatTenThousand(String num)
    {
        try
        {
            // Values of 10000 or more are divided by 10000 and passed to the decoded format:
            // "25000" gives 2.5, while "9999" is returned unchanged. Null, non-numeric or
            // overflowing input prints a stack trace and returns "".
            int num2 = Integer.parseInt(num);
            if (num2 >= 10000)
            {
                return String.format(StringDecoder.decode(new byte[] {},
                        new byte[] {}), num2 / (double) 10000);
            }
            return num;
        } catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The strike-through covers only the second part, from before.length() to the end. The "" +
     * concatenation turns a null argument into "null", and input shorter than two characters comes
     * back as a plain String.
     */
    public static CharSequence strikeThrough(CharSequence before, CharSequence beStrikeThroughStr)
    {
        CharSequence input = "" + before + beStrikeThroughStr;
        if (input.length() > 1)
        {
            SpannableString ss = new SpannableString(input);
            CharacterStyle characterStyle = new StrikethroughSpan();
            ss.setSpan(characterStyle, before.length(), input.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return input;
    }

    /**
     * length must be strictly between 0 and part.length(). Otherwise setSpan throws, either for
     * going out of range or for a zero-length SPAN_EXCLUSIVE_EXCLUSIVE span.
     */
    public static SpannableStringBuilder twoColorText(CharSequence part, int length, int color1, int color2)
    {
        SpannableStringBuilder ss = SpannableStringBuilder.valueOf(part);
        if (part.length() > 1)
        {
            CharacterStyle aSpan1 = new ForegroundColorSpan(color1);
            CharacterStyle aSpan2 = new ForegroundColorSpan(color2);
            ss.setSpan(aSpan1, 0, length, SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(aSpan2, length, part.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static String abbreviateNumber(String num)
    {
        try
        {
            int num2 = Integer.parseInt(num);
            // The million check comes first: 1500000 formats 1.5 with the first pattern, 25000
            // formats 2.5 with the second, and values below 10000 are returned as given.
            if (num2 >= 1000000)
            {
                return String.format(StringDecoder.decode(new byte[] {},
                        new byte[] {}), num2 / 1_000_000D);
            } else if (num2 >= 10000)
            {
                return String.format(StringDecoder.decode(new byte[] {},
                        new byte[] {}), num2 / (double) 10000);
            }
            return num;
        } catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Four regex replacements run in sequence, each on the previous result. A further pattern is
     * then deleted and the text trimmed. Null text throws.
     */
    public static String cleanText(String text)
    {
        String sourceText = text.replaceAll(StringDecoder.decode(new byte[] {},
                        new byte[] {})
                , StringDecoder.decode(new byte[] {},
                        new byte[] {}))
                .replaceAll(StringDecoder.decode(new byte[] {},
                                new byte[] {})
                        , StringDecoder.decode(new byte[] {},
                                new byte[] {}))
                .replaceAll(StringDecoder.decode(new byte[] {},
                                new byte[] {})
                        , StringDecoder.decode(new byte[] {},
                                new byte[] {}))
                .replaceAll(StringDecoder.decode(new byte[] {},
                                new byte[] {})
                        , StringDecoder.decode(new byte[] {},
                                new byte[] {}));
        return Pattern.compile(StringDecoder.decode(new byte[] {},
                new byte[] {})).matcher(sourceText)
                .replaceAll("").trim();
    }

    public static void setWrappedText(TextView textView, String text)
    {
        // Passing 0 makes wrapTextToWidth measure the view itself to find the width.
        wrapTextToWidth(textView, text, 0);
    }

    public static CharSequence formatPositiveDecimal(double f)
    {
        // Anything not above zero, including negatives and NaN, is clamped to 0 before the same
        // rounding that formatTwoDecimals uses.
        if (!(f > 0))
        {
            f = 0;
        }
        return doubleToString(new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }
}
