/*
 * Header view above the book's timeline that shows practice time, stars, gold and energy as
 * progress bars with numeric labels. The constructor inflates the layout into the view itself and
 * binds the child views, so bindBook can be called right after construction. bindBook also keeps
 * the book, so click handlers can later read its practiceTaskId.
 */
package com.caltenor.yuegan.module.homework.detail;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.proto.Exercisebook;
import com.fugue.dosomi.k12.kjb.R;

/**
 * 题库头部栏
 */

public class ExericsBookDetailHeader extends RelativeLayout {
    /**
     * Null until bindBook runs; the fragment's continue-practice click handler reads it.
     */
    protected Exercisebook.ExerciseBookBase book;
    @BindView(R.id.goonPracticeBtn)
    View mGoonPracticeBtn;
    @BindView(R.id.totalPracticePb)
    RoundCornerProgressBar mTotalPracticePb;
    @BindView(R.id.totalPracticeNumber)
    TextView mTotalPracticeNumber;
    @BindView(R.id.totalStarsPb)
    RoundCornerProgressBar mTotalStarsPb;
    @BindView(R.id.totalStarsNumber)
    TextView mTotalStarsNumber;
    @BindView(R.id.totalCoinsePb)
    RoundCornerProgressBar mTotalCoinsePb;
    @BindView(R.id.totalCoinsNumber)
    TextView mTotalCoinsNumber;
    @BindView(R.id.totalEnegePb)
    RoundCornerProgressBar mTotalEnegePb;
    @BindView(R.id.totalPEnergyNumber)
    TextView mTotalPEnergyNumber;
    @BindView(R.id.finishTxt)
    TextView mFinishTxt;
    @BindView(R.id.finishIndicator)
    ImageView mFinishIndicator;

    public ExericsBookDetailHeader(Context context) {
        this(context,null);
    }

    public ExericsBookDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout must be inflated into this view before bind, because binding looks the ids up
        // in this view.
        inflate(getContext(), R.layout.exericse_book_header,this);
        ButterKnife.bind(this);
    }

    /**
     * Integer minutes with a floor of 1: 59 seconds gives 0 and shows 1, and 150 gives 2.
     */
    private int toMinutes(int elapsed){
        int d=elapsed/60;
        return d==0?1:d;
    }

    /**
     * Each bar gets its maximum before its progress. Gold and stars go through a format string
     * that is parsed as HTML, energy is shown as a plain number, and practice time is shown in
     * minutes through toMinutes.
     */
    public void bindBook(Exercisebook.ExerciseBookBase book){
        this.book=book;
        mTotalPracticePb.setMax(book.maxExerciseTime);
        mTotalPracticePb.setProgress(book.exerciseTime);
        mTotalCoinsePb.setMax(book.maxGold);
        mTotalCoinsePb.setProgress(book.gold);
        mTotalEnegePb.setMax(book.maxEnergy);
        mTotalEnegePb.setProgress(book.energy);
        mTotalStarsPb.setMax(book.maxStar);
        mTotalStarsPb.setProgress(book.star);

        mTotalCoinsNumber.setText(Html.fromHtml(getContext().getString(R.string.TxtPcs,book.gold)));
        mTotalStarsNumber.setText(Html.fromHtml(getContext().getString(R.string.TxtPcs,book.star)));
        mTotalPEnergyNumber.setText(book.energy +"");
        mTotalPracticeNumber.setText(getContext().getString(R.string.TxtTotalPracticeMinutes,toMinutes(book.exerciseTime)));

        //如果实用了继续练习，则不再显示是否完成状态
        if (book.practiceTaskId>0){
            mFinishTxt.setVisibility(GONE);
            mFinishIndicator.setVisibility(GONE);
            mGoonPracticeBtn.setVisibility(VISIBLE);
        }else {
            mFinishTxt.setVisibility(VISIBLE);
            mFinishIndicator.setVisibility(VISIBLE);
            mGoonPracticeBtn.setVisibility(GONE);
        }
    }
}
