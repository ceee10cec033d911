/*
 * Holds a set of timestamps read from SystemClock.elapsedRealtime, a clock counted from boot, plus
 * one caller-supplied long value. Each stamp method overwrites one field with the current time.
 * Each span method subtracts two of those fields and clamps the result at zero, so both ends must
 * be stamped before the span is read. Fields start at 0, so a span whose later end was never
 * stamped comes back as 0, while one whose earlier end was never stamped returns the raw time
 * since boot. The class does no locking of its own.
 */
package unnamed;

import android.os.SystemClock;

/**
 * One instance tracks one sequence of events. Nothing resets the fields, so reusing an instance
 * just overwrites earlier stamps one by one.
 */
public class AdTask {

    /**
     * Set by stampStart and read only by spanBeginToEnd, as the earlier end of that span.
     */
    private long t0;

    /**
     * Set by stampEnd and used as the earlier end in spanResumeToEnd.
     */
    private long t1;

    /**
     * Set by stampResume and used as the later end of spanResumeToEnd.
     */
    private long mark1;

    /**
     * Set by stampFlush and used as the later end of spanFlushToRoll, whose earlier end is
     * rollTime.
     */
    private long mark2;

    private long begin;

    private long end;

    /**
     * Set by stampTick and used as the later end of spanOpenToTick.
     */
    private long tick;

    /**
     * Set by stampSpan and used as the earlier end of spanMarkToPause, whose later end is rotate
     * rather than the pause stamp.
     */
    private long mark3;

    /**
     * Set by stampPause and used as the later end of spanFinishToFlush, with finish as the earlier
     * end.
     */
    private long mark4;

    /**
     * Set by stampLast; getLatestMark treats 0 here as never stamped.
     */
    private long last;

    /**
     * Set by stampStop; it is the base of spanFromLastToStop and is returned as is by getStopMark.
     */
    private long stop;

    /**
     * A caller-supplied value, not a clock reading; it is stored and returned unchanged.
     */
    private long tagValue;

    private long mark5;

    private long rollTime;

    private long finish;

    private long rotate;

    private long openMark;

    private long closeMark;

    /**
     * Set by stampFinal; it is the fallback for both spanFromLastToStop and getLatestMark when
     * last is unusable.
     */
    private long finalMark;

    public void setTagValue(long tagValue) {
        long startTime = System.currentTimeMillis();
        this.tagValue = tagValue;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public long getTagValue() {
        long startTime = System.currentTimeMillis();
        long res = tagValue;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    /**
     * Every stamp method has this shape: it reads elapsedRealtime once and overwrites its own
     * field, so calling it twice keeps only the later time.
     */
    public void stampStart() {
        long startTime = System.currentTimeMillis();
        t0 = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void stampEnd() {
        long startTime = System.currentTimeMillis();
        t1 = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void stampResume() {
        long startTime = System.currentTimeMillis();
        mark1 = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the stampResume time minus the stampEnd time. For example, t1 = 4000 and mark1 =
     * 6500 give 2500. If resume was stamped before end, or never stamped, the negative difference
     * is clamped to 0.
     */
    public long spanResumeToEnd() {
        long startTime = System.currentTimeMillis();
        long span = Math.max(0, mark1 - t1);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return span;
    }

    public void stampFlush() {
        long startTime = System.currentTimeMillis();
        mark2 = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Measures from stampRoll to stampFlush; a flush stamped before the roll, or no flush at all,
     * gives 0.
     */
    public long spanFlushToRoll() {
        long startTime = System.currentTimeMillis();
        long span = Math.max(0, mark2 - rollTime);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return span;
    }

    public void stampBegin() {
        long startTime = System.currentTimeMillis();
        begin = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Subtracts the stampStart time from the stampBegin time, so stampEnd has no effect on this
     * result. With t0 = 1000 and begin = 1300, the result is 300.
     */
    public long spanBeginToEnd() {
        long startTime = System.currentTimeMillis();
        long res = Math.max(0, begin - t0);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    public void stampTick() {
        long startTime = System.currentTimeMillis();
        tick = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Measures from stampOpen to stampTick. If stampOpen was never called, openMark is 0 and the
     * raw tick value since boot comes back.
     */
    public long spanOpenToTick() {
        long startTime = System.currentTimeMillis();
        long res = Math.max(0, tick - openMark);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    public void stampSpan() {
        long startTime = System.currentTimeMillis();
        mark3 = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Subtracts the stampSpan time from the stampRotate time; stampPause does not feed this span.
     */
    public long spanMarkToPause() {
        long startTime = System.currentTimeMillis();
        long span = Math.max(0, rotate - mark3);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return span;
    }

    public void stampLast() {
        long startTime = System.currentTimeMillis();
        last = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void stampStop() {
        long startTime = System.currentTimeMillis();
        stop = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Subtracts the stampFinish time from the stampPause time, clamped at 0; stampFlush does not
     * feed this span.
     */
    public long spanFinishToFlush() {
        long startTime = System.currentTimeMillis();
        long res = Math.max(0, mark4 - finish);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    public void stampRoll() {
        long startTime = System.currentTimeMillis();
        rollTime = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Prefers last minus stop. When that is zero or negative, because last was never stamped or
     * was stamped before stop, it falls back to finalMark minus stop and then clamps at 0.
     */
    public long spanFromLastToStop() {
        long startTime = System.currentTimeMillis();
        long span = last - stop;
        // Example: stop = 1000 and last = 0 give span = -1000, so finalMark = 1800 yields 800.
        // With last = 1500 the result is 500 and finalMark is ignored.
        long res = Math.max(0, (span <= 0 ? finalMark - stop : span));
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    public void stampFinish() {
        long startTime = System.currentTimeMillis();
        finish = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void stampPause() {
        long startTime = System.currentTimeMillis();
        mark4 = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void stampRotate() {
        long startTime = System.currentTimeMillis();
        rotate = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void stampOpen() {
        long startTime = System.currentTimeMillis();
        openMark = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void stampSync() {
        long startTime = System.currentTimeMillis();
        mark5 = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void stampClose() {
        long startTime = System.currentTimeMillis();
        closeMark = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Subtracts the stampSync time from the stampClose time, clamped at 0, so close must be
     * stamped after sync to get a nonzero span.
     */
    public long spanCloseToSync() {
        long startTime = System.currentTimeMillis();
        long res = Math.max(0, closeMark - mark5);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    public void stampFinal() {
        long startTime = System.currentTimeMillis();
        finalMark = SystemClock.elapsedRealtime();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the raw stop stamp, which is 0 if stampStop was never called.
     */
    public long getStopMark() {
        long startTime = System.currentTimeMillis();
        long res = stop;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    /**
     * Returns the stampLast time when it is set and finalMark otherwise; if neither was stamped,
     * the result is 0.
     */
    public long getLatestMark() {
        //最新的时间戳
        long startTime = System.currentTimeMillis();
        // 0 is the field's default, so it is taken to mean stampLast was never called.
        if (last != 0) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716205787273L){
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return last;
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205787273L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return finalMark;
    }

}
