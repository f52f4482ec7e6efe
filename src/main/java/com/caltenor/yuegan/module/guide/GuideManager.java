package com.caltenor.yuegan.module.guide;

import com.caltenor.afdl.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import com.caltenor.yuegan.utils.rx.SchedulerTransformers;

/**
 * Process-wide holder of the new-user guide step, persisted under "NEWBEE_STATE_KEY".
 */
public class GuideManager {
    private static GuideManager instance = new GuideManager();

    //Cannot instance this class;
    private GuideManager() {
        // Read once, when the class loads. The step is 1 if nothing is stored.
        guideStep = PreferenceHelper.getInstance().getInt("NEWBEE_STATE_KEY", 1);
    }

    public static GuideManager getInstance() {
        return instance;
    }

    /**
     * Reads the stored step again.
     */
    public static void init() {
        instance.guideStep = PreferenceHelper.getInstance().getInt("NEWBEE_STATE_KEY", 1);
    }

    /**
     * This initializer runs before the constructor body, so the stored value replaces the 1.
     */
    private int guideStep = 1;
    private List<GuideListener> listeners = new ArrayList<>();

    private void notifyListeners() {
        synchronized (this) {
            for (GuideListener listener : listeners) {
                if (listener != null) {
                    listener.onStateChanged(guideStep);
                }
            }
        }
    }

    public void addListener(GuideListener listener) {
        if (listener != null) listeners.add(listener);
    }

    /**
     * Called when the save observable is subscribed. It writes the current step, then completes.
     */
    void saveState(Subscriber subscriber) {
        PreferenceHelper.getInstance().putInt("NEWBEE_STATE_KEY", guideStep);
        subscriber.onCompleted();
    }

    public void removeListener(GuideListener listener) {
        if (listener != null) listeners.remove(listener);
    }

    /**
     * 新手指引是否已经走完
     * @return boolean值
     */
    public boolean isCompleted() {
        // Steps 1 to 11 are guide steps. For example, advancing from 11 to 12 makes this true.
        return guideStep > 11;
    }

    /**
     * Moves to the next guide step, notifies the listeners and persists the step.
     */
    public void advance() {
        // Never capped: later calls keep counting past 12, and isCompleted stays true.
        guideStep++;
        if (guideStep > 11) {}
        // Listeners hear the new step before the Rx chain saves it.
        notifyListeners();
        Observable.create(GuideSaveSubscribe.create(this)).compose(SchedulerTransformers.ioMainTransformer()).subscribe();
    }

    public int getGuideStep() {
        return guideStep;
    }

    /**
     * Whether any screen listens to the guide.
     */
    public boolean isRegistered() {
        return !listeners.isEmpty();
    }

    /**
     * At game end: the first concert (step 8, started from the guide) is over, so the guide moves
     * on to the stage's musician guide.
     */
    public void checkGuide() {
        if (guideStep == 8) advance();
    }
}
