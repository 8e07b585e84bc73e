/*
 * Steps a long counter from a start value toward an end value once per act call, by a fixed step
 * worked out from the range and duration, and clamps it at end. start sets the range and step and
 * marks the counter running by stamping lastUpdated. Each running act moves the counter and runs
 * onUpdateCounter; on the call that reaches end it first runs onCompleteCounter and goes idle by
 * resetting lastUpdated to LastUpdatedNone.
 */
package core.classes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import java.util.Calendar;

class ActorNumberCounter extends Actor {

    public long lastUpdated;
    public long counter;
    public long start;
    public long end;
    public long duration;
    public long interval;
    public long step; // how many number will increase or decrease for per interval unit

    public RunnableAction onCompleteCounter;
    public RunnableAction onUpdateCounter;

    /**
     * Sentinel kept in lastUpdated while the counter is idle; act does nothing as long as it
     * holds.
     */
    public static long LastUpdatedNone = -1;

    public ActorNumberCounter() {
        this.lastUpdated = ActorNumberCounter.LastUpdatedNone;
        this.onCompleteCounter = new RunnableAction() {
            @Override
            public void run() {}
        };
        // Both callbacks start as the same no-op instance; assigning a new action to one field
        // leaves the other as it was.
        this.onUpdateCounter = this.onCompleteCounter;
    }

    public void start(long start, long end, long duration) {
        this.start = start;
        this.end = end;
        this.duration = duration;
        this.calculateInterval();
        this.lastUpdated = Calendar.getInstance().getTimeInMillis();
        this.counter = start;
    }

    public void calculateInterval() {
        // Integer division runs left to right: 0 to 600 over 1000 gives 600/60 = 10, times 1000 is
        // 10000, over 1000 is a step of 10. A range under 60 gives 0 and so a step of 1, and a
        // duration of 0 throws ArithmeticException.
        long interval = (Math.abs(this.end - this.start) / 60 * 1000) / this.duration;
        this.step = interval == 0 ? 1 : interval;
    }


    @Override
    public void act(float delta) {
        if (this.lastUpdated != ActorNumberCounter.LastUpdatedNone) {
            this.lastUpdated = Calendar.getInstance().getTimeInMillis();
            // delta is not used, so the counter moves one step per call. When end equals start the
            // else branch finishes on the first call.
            if (this.end > this.start) {
                if (this.counter + this.step >= this.end) {
                    this.counter = this.end;
                    lastUpdated = ActorNumberCounter.LastUpdatedNone;
                    this.onCompleteCounter.run();
                } else {
                    this.counter += this.step;
                }
            } else {
                if (this.counter - this.step <= this.end) {
                    this.counter = this.end;
                    this.lastUpdated = ActorNumberCounter.LastUpdatedNone;
                    this.onCompleteCounter.run();
                } else {
                    this.counter -= this.step;
                }
            }

            // This also runs on the finishing call, after onCompleteCounter, so listeners see the
            // final value.
            this.onUpdateCounter.run();
        }
    }
}
