/*
 * Builds an exam card for each ExamInfo held by CardPagerAdapter and titles it with the exam's id.
 * It reports a tap on a card with the position and item the card was built for.
 */
package com.caltenor.yuegan.ui.views.card;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltenor.proto.Data;
import com.fugue.dosomi.k12.kjb.R;

/**
 * One card per exam; a tap on a card tells the listener its index and exam.
 */
public class CardMainAdapter extends CardPagerAdapter<Data.ExamInfo> {
    /**
     * Called on every tap without a null check, so it must not be null.
     */
    private final OnCardClickListener listener;

    public interface OnCardClickListener {
        void onCardClick(int index, Data.ExamInfo data);
    }

    public CardMainAdapter(Context context, OnCardClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public CardView createCardView(final int position, View convertView, ViewGroup parent, final Data.ExamInfo item) {
        // Inflated without a parent; instantiateItem adds the card to the pager's container.
        CardView card = (CardView) View.inflate(context, R.layout.exam_card, null);
        ((TextView) card.findViewById(R.id.cardTaskTitle)).setText(context.getString(R.string.TxtExamCardTitle, item.examId));
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and item are the values captured when this card was built.
                listener.onCardClick(position, item);
            }
        });
        return card;
    }
}
