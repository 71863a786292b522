/*
 * Draws a growing audio timeline: a header band with half-second ticks and a time label every two
 * seconds, and below it one random-height bar per quarter second. One count drives both the width
 * set in onMeasure and the number of bars in onDraw: recorded half seconds = (endTime -
 * recordStartTime + recordDuration) / 500 + pauseSound. start() sets the FileBean's start time and
 * runs a 100 ms handler loop that refreshes endTime, relayouts and scrolls the attached
 * HorizontalScrollView toward the newest bar, and stop() freezes endTime and ends the loop.
 * init(FileBean) and drawSingleAudio lay out once without the loop, and bars are drawn only after
 * a scroll view is attached.
 */
package com.lorririx.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.lorririx.app.R;
import com.lorririx.app.bean.FileBean;
import com.lorririx.app.utils.AudioUtil;
import com.lorririx.lib.utils.LogUtil;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * <p>
 * 语音界面
 */
public class DrawView extends View {

    private Paint txtPaint = new Paint();
    private Paint secPaint = new Paint();
    private Paint millPaint = new Paint();
    private Paint audioPaint = new Paint();
    private Paint timeBackgoundPain = new Paint();
    private Context context;
    private OnTouchPositionListener listener;

    private int onePrice = 0;//一半秒的大小  14

    private int secHeight = 0;//秒刻度 15
    private int millHeight = 0;//毫秒刻度 10
    private int timeHeight = 0;//时间线高度 44
    private int lineHeight = 0;//刻度 29

    private int textWidth = 0;
    /**
     * A fixed 375 dp rather than the measured screen width; half of it is the inset before the
     * first bar, and the full value pads the measured width and bounds the draw window.
     */
    private int screenWidth = 0;
    private int pauseSound = 0;
    private int random = 0;

    private FileBean file;
    private long endTime;
    private int mHeight;
    /**
     * Bar half-heights in pixels, one per quarter second; onDraw only appends, so bars already
     * shown keep their height on every redraw.
     */
    private ArrayList<Float> sound;
    private HorizontalScrollView scrollView;

    /**
     * Message 0 re-posts itself every 100 ms, forming the live refresh loop; message 1 removes the
     * queued 0 so the loop stops.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                sendEmptyMessageDelayed(0, 100);
                endTime = System.currentTimeMillis();
                // While under half a second counts, the width would not change, so a redraw
                // suffices; otherwise the view relayouts to its new width and scrolls toward the
                // right end.
                if (((endTime - file.getRecordStartTime() + file.getRecordDuration())) / 500 + pauseSound != 0) {
                    requestLayout();
                    if (scrollView != null)
                        scrollView.scrollTo(getWidth() - screenWidth / 2, 0);
                } else {
                    postInvalidate();
                }
            } else if (msg.what == 1) {
                removeMessages(0);
            }
        }
    };
    int timeBackgoundColor = Color.WHITE;

    public interface OnTouchPositionListener {

        void touchPosition(int position);
    }

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawView);
        timeBackgoundColor = typedArray.getColor(R.styleable.DrawView_timeBackgoundColor, Color.WHITE);
        typedArray.recycle();
        // init() must run after the attribute is read, or timeBackgoundPain would keep the white
        // default.
        init();
    }

    private void init() {
        sound = new ArrayList<>();
        screenWidth = AutoSizeUtils.dp2px(context,375);
        onePrice = AutoSizeUtils.dp2px(context,14);
        secHeight = AutoSizeUtils.dp2px(context,15);
        millHeight = AutoSizeUtils.dp2px(context,10);
        random = AutoSizeUtils.dp2px(context,25);
        txtPaint.setColor(context.getColor(R.color.black));
        txtPaint.setStrokeWidth(4);
        txtPaint.setTextSize(24);
        txtPaint.setAntiAlias(true);
        Rect rect = new Rect();
        // Half the pixel width of "00:00" at text size 24, subtracted from each tick x so mm:ss
        // labels sit centred on their tick.
        txtPaint.getTextBounds("00:00", 0, 5, rect);
        textWidth = rect.width() / 2;
        audioPaint.setColor(context.getColor(R.color.sec_color));
        audioPaint.setStrokeWidth(4);
        secPaint.setColor(context.getColor(R.color.sec_color));
        secPaint.setStrokeWidth(2);
        millPaint.setColor(context.getColor(R.color.mill_color));
        millPaint.setStrokeWidth(2);
        timeBackgoundPain.setColor(timeBackgoundColor);
        timeHeight = AutoSizeUtils.dp2px(context,44);
        lineHeight = AutoSizeUtils.dp2px(context,29);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One onePrice per half second plus screenWidth; at 1 px per dp, 10 s recorded gives 20 *
        // 14 + 375 = 655 px.
        int mWidth = widthMeasureSpec;
        if (file == null || file.getRecordStartTime() == 0) {
            mWidth = widthMeasureSpec;
        } else {
            //头部多余空白，直到最右边与中间线对齐
            mWidth = (int) (((endTime - file.getRecordStartTime() + file.getRecordDuration()) / 500L + pauseSound) * onePrice + screenWidth);
        }
        setMeasuredDimension(mWidth, heightMeasureSpec); // 通过这个方法将ruler的大小传进去
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(context.getColor(R.color.background_color));
        canvas.drawRect(0, 0, getWidth(), timeHeight, timeBackgoundPain);

        if (file == null || file.getRecordStartTime() == 0) {

        } else {
            //已录制的半秒个数
            long length = ((endTime - file.getRecordStartTime() + file.getRecordDuration()) / 500 + pauseSound);
            //声音刻度开始的位置
            int start = screenWidth / 2;
            // Tops sound up to two entries per half second, each 10 px plus up to random px; a 3 s
            // recording needs 12 entries.
            if (sound.size() < length * 2) {
                long diff = length * 2 - sound.size();
                for (int i = 0; i < diff; i++) {
                    sound.add((float) (10 + Math.random() * random));
                }
            }
            // Bars are centred on y = top + timeHeight, the middle of the area below the header,
            // reaching sound.get(j) pixels up and down.
            int top = (getHeight() - timeHeight) / 2;
            if (scrollView != null) {
                // Only bars within screenWidth of scroll position x are drawn; with onePrice 14
                // and start 187, bar j sits at 7 * j + 187, so x = 700 draws j from 20 to 126.
                int x = scrollView.getScrollX();
                for (int j = 0; j < sound.size(); j++) {

                    if (screenWidth >= Math.abs(x - (onePrice * j / 2 + start))) {
                        canvas.drawLine(onePrice * j / 2 + start, top + timeHeight - sound.get(j), onePrice * j / 2 + start, top + timeHeight + sound.get(j), audioPaint);
                        // Even j (each half second) gets a short millHeight tick; every eighth j
                        // (two seconds) gets a secHeight tick and a label with time = j / 4
                        // seconds, so j = 40 shows 00:10.
                        if (j % 2 == 0) {
                            if (j % 8 == 0) {
                                canvas.drawLine(onePrice * j / 2 + start, lineHeight, onePrice * j / 2 + start, lineHeight + secHeight, secPaint);
                                int time = j / 4;
                                // Past j = 14400, i.e. beyond 3600 seconds, labels switch to
                                // hh:mm:ss; j = 14408 shows 01:00:02.
                                if (j > 3600 * 4) {
                                    canvas.drawText(String.format("%02d:%02d:%02d", time / 60 / 60, time / 60 % 60, time % 60), onePrice * j / 2 + start - textWidth, timeHeight - lineHeight, txtPaint);
                                } else {
                                    canvas.drawText(String.format("%02d:%02d", time / 60, time % 60), onePrice * j / 2 + start - textWidth, timeHeight - lineHeight, txtPaint);
                                }
                            } else {
                                canvas.drawLine(onePrice * j / 2 + start, lineHeight, onePrice * j / 2 + start, lineHeight + millHeight, millPaint);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pixel width of one half second, the timeline's scale: a quarter second is onePrice / 2.
     */
    public int getOnePrice() {
        return onePrice;
    }

    public void setListener(OnTouchPositionListener listener) {
        this.listener = listener;
    }

    /**
     * The start time is moved back by the value AudioUtil returns for an existing file so earlier
     * audio counts toward the length, then message 0 starts the loop.
     */
    public void start(FileBean file) {
        this.file = file;
        long startTime = System.currentTimeMillis();
        file.setRecordStartTime(!TextUtils.isEmpty(file.getFilePath())
                ? (startTime - AudioUtil.getAudioFileVoiceTime(file.getFilePath())) : startTime);
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Same start-time setup as start() but refreshes once: endTime is taken now, relayout happens
     * only if a half second counts, then it redraws and scrolls.
     */
    public void init(FileBean file) {
        this.file = file;
        LogUtil.d("DrawView", "init 231\t: " + (file));
        long startTime = System.currentTimeMillis();
        file.setRecordStartTime(!TextUtils.isEmpty(file.getFilePath())
                ? (startTime - AudioUtil.getAudioFileVoiceTime(file.getFilePath())) : startTime);
        endTime = System.currentTimeMillis();
        if (((endTime - file.getRecordStartTime() + file.getRecordDuration())) / 500 + pauseSound != 0) {
            requestLayout();
        }
        invalidate();
        if (scrollView != null)
            scrollView.scrollTo(getWidth() - screenWidth / 2, 0);
    }

    /**
     * Backdating the start by getDuration() and setting endTime to now makes the length
     * getDuration() plus getRecordDuration(), with no refresh loop.
     */
    public void drawSingleAudio(FileBean file) {
        LogUtil.d("DrawView", "drawSingleAudio 212\t: ");
        file.setRecordStartTime(System.currentTimeMillis() - file.getDuration());
        this.file = file;
        endTime = System.currentTimeMillis();
        requestLayout();
    }


    /**
     * Freezing endTime keeps the last length; message 1 ends the loop and a final layout applies
     * the closing width.
     */
    public void stop() {
        LogUtil.d("DrawView", "stop 227\t: ");
        endTime = System.currentTimeMillis();
        mHandler.sendEmptyMessage(1);
        requestLayout();
    }

    /**
     * Redraws on every scroll because onDraw paints only bars near the current scroll position.
     */
    public void setScrollView(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
        scrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                postInvalidate();
            }
        });
        requestLayout();
        postInvalidate();
    }

    /**
     * No scroll listener here, so scrolling alone does not redraw newly visible bars.
     */
    public void setScrollViewUnLisetner(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
        requestLayout();
        postInvalidate();
    }
}
