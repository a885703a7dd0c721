/*
 * Names three Scheduler sources that an implementation such as AppSchedulerProvider supplies.
 */
package ir.lormenix.totp.mobile.android.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler ui();

    Scheduler computation();

    Scheduler io();

}
