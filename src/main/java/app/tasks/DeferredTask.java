/*
 * Runs one of many small deferred jobs, chosen by the integer taskId given at construction, with
 * the target and argument slots cast to whatever types that branch needs. The branches cover
 * several kinds of work: draining a task queue a batch at a time, showing message dialogs on an
 * activity that is still alive, closing a file descriptor, and feeding continuation results into
 * pending tasks. Others drive measurement-service steps such as trigger-URI registration with
 * backoff, upload start-up, consent storage and session-id delivery. Each taskId must be paired
 * with objects of the matching types, because the branches cast without checking and a mismatch
 * surfaces as ClassCastException inside run().
 */
package app.tasks;

import android.app.Activity;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.SparseArray;


import app.ads.AdsLoader;
import app.async.CompletionListener;
import app.async.ContinuationHolder;
import app.async.FailureListener;
import app.async.PendingTask;
import app.async.PendingTaskImpl;
import app.async.ResultContinuation;
import app.async.SuccessListener;
import app.async.TaskCallback;
import app.async.TaskCompletionHolder;
import app.async.TaskException;
import app.async.TaskRunners;
import app.callbacks.DispatchTask;
import app.callbacks.LaunchReceiver;
import app.callbacks.LaunchTask;
import app.core.AdRequest;
import app.dispatch.TaskQueue;
import app.events.AppBroadcastReceiver;
import app.events.ClickListener;
import app.events.Executor;
import app.files.FileHolder;
import app.logging.LogTag;
import app.session.SessionManager;
import app.text.DescriptionBuilder;
import app.tunnel.CallbackHolder;
import app.tunnel.FutureHelper;
import app.tunnel.ToStringNode;
import app.util.ErrorLogger;

import com.google.android.gms.internal.ads.be1;
import dialogs.MessageDialog;
import com.google.android.gms.internal.ads.in1;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.syrobex.safetyseedvpn.OptimizeOpen;
import com.syrobex.safetyseedvpn.SeedRegions;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch taken by run(); toString() also reads it, giving custom output only for
     * 15.
     */
    public final int taskId;
    /**
     * Not final because the queue-draining branch overwrites it with the next Runnable, so a
     * resubmitted run() resumes with that task.
     */
    public Object target;
    public final Object argument;

    /**
     * Parameter order here is target, taskId, argument; the constructor further down takes
     * argument, target, taskId, so callers must match the order they use.
     */
    public DeferredTask(final Object target, final int taskId, final Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Reads the listener and calls it while holding the continuation object's monitor, so it runs
     * under the same lock as any other code that synchronizes on that object; a null listener
     * means nothing is delivered.
     */
    private final void deliverFailure() {
        synchronized (((TaskCompletionHolder) this.argument).continuation) {
            final FailureListener failureListener = (FailureListener) ((TaskCompletionHolder) this.argument).listener;
            if (failureListener != null) {
                final Exception exception = ((PendingTask) this.target).getException();
                ErrorLogger.report(exception);
                failureListener.onFailure(exception);
            }
            return;
        }
    }

    /**
     * Same locking pattern as deliverFailure, but passes the target task's result to a
     * SuccessListener when one is set.
     */
    private final void deliverResult() {
        synchronized (((TaskCompletionHolder) this.argument).continuation) {
            final SuccessListener successListener = (SuccessListener) ((TaskCompletionHolder) this.argument).listener;
            if (successListener != null) {
                successListener.onSuccess(((PendingTask) this.target).getResult());
            }
        }
    }

    @Override
    public final void run() {
        // The locals below give defaults that some branches rely on: screenId stays 0 for case 4
        // when no screen event is given, counter bounds the queue drain, and applied starts true
        // for case 2.
        int taskId = this.taskId;
        long screenId = 0L;
        int counter = 0;
        int applied = 1;
        switch (taskId) {
            default: {
                // Runs queued tasks in turn; after 16 in a row, hands the worker back if the executor asks for it.
                TaskQueue queue;
                // The loop continues while fewer than 16 tasks have run or the executor is not
                // busy. For example, after the 16th task, if isBusy() is true, the loop exits and
                // this object is resubmitted with the already fetched next task in target.
                do {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable t) {
                        // A throwing task is only logged, so one failure does not stop the
                        // remaining queued tasks.
                        FutureHelper.logUnhandled(LogTag.DEFAULT, t);
                    }
                    queue = (TaskQueue) this.argument;
                    Runnable next = queue.nextTask();
                    // An empty queue ends the drain without resubmitting this runnable.
                    if (next == null) {
                        return;
                    }
                    this.target = next;
                } while (++counter < 16 || !queue.executor.isBusy());
                // Hands the remaining work back to the executor instead of holding the thread; on
                // resubmission the first task run is the one stored in target.
                queue.executor.execute(queue, this);
                return;
            }
            case 22: {
                // Shows the dialog on the SeedRegions activity held by the receiver, then
                // configures the static MessageDialog.button after show().
                final MessageDialog dialog = (MessageDialog) this.target;
                final String firstText = be1.u(-3856533722620927316L);
                final String secondText = be1.u(-3856533765570600276L);
                dialog.show((SeedRegions) ((AppBroadcastReceiver) this.argument).target, firstText, secondText);
                MessageDialog.button.setText(be1.u(-3856534023268638036L));
                // The click listener receives this task with its own code, giving the handler
                // access to this task's target and argument.
                MessageDialog.button.setOnClickListener(new ClickListener(18, this));
                return;
            }
            case 21: {
                final DispatchTask dispatchTask = (DispatchTask) this.argument;
                // The dialog is shown only while the activity is neither finishing nor destroyed;
                // otherwise the branch does nothing.
                if (!((SeedRegions) ((AppBroadcastReceiver) dispatchTask.target).target).isFinishing()
                        && !((SeedRegions) ((AppBroadcastReceiver) dispatchTask.target).target).isDestroyed()) {
                    final MessageDialog dialog = (MessageDialog) this.target;
                    final String firstText = be1.u(-3856533486397726036L);
                    final String secondText = be1.u(-3856533537937333588L);
                    dialog.show((SeedRegions) ((AppBroadcastReceiver) dispatchTask.target).target, firstText, secondText);
                    MessageDialog.button.setText(be1.u(-3856533675376287060L));
                    MessageDialog.button.setOnClickListener(new ClickListener(17, this));
                }
                return;
            }
            case 20: {
                final FileHolder fileHolder = (FileHolder) this.target;
                try {
                    final ParcelFileDescriptor descriptor = fileHolder.descriptor;
                    if (descriptor != null) {
                        // Clearing the field after close keeps later code from closing the same
                        // descriptor twice.
                        descriptor.close();
                        fileHolder.descriptor = null;
                    }
                }
                catch (Exception ex) {
                    // A failed close is only printed, and the follow-up below is still posted.
                    ex.printStackTrace();
                }
                // Posts the next step to the main thread half a second later, whether or not a
                // descriptor was present.
                new Handler(Looper.getMainLooper()).postDelayed(new PostedJob(29, this), 500L);
                return;
            }
            case 19: {
                final Activity optimizeOpen = (OptimizeOpen) this.argument;
                // Unlike the neighbouring dialog branches, no button text is set here, so the
                // button keeps the text it already has.
                if (!optimizeOpen.isFinishing() && !optimizeOpen.isDestroyed()) {
                    ((MessageDialog) this.target).show(optimizeOpen, be1.u(-3856521885691059540L), be1.u(-3856521915755830612L));
                    MessageDialog.button.setOnClickListener(new ClickListener(11, this));
                }
                return;
            }
            case 18: {
                final LaunchTask launchTask = (LaunchTask) this.argument;
                if (!launchTask.box.isFinishing() && !launchTask.box.isDestroyed()) {
                    final MessageDialog dialog = (MessageDialog) this.target;
                    final String firstText = be1.u(-3856517685213044052L);
                    final String secondText = be1.u(-3856517783997291860L);
                    dialog.show(launchTask.box, firstText, secondText);
                    MessageDialog.button.setText(be1.u(-3856518037400362324L));
                    MessageDialog.button.setOnClickListener(new ClickListener(9, this));
                }
                return;
            }
            case 17: {
                final LaunchReceiver launchReceiver = (LaunchReceiver) this.argument;
                if (!launchReceiver.box.isFinishing() && !launchReceiver.box.isDestroyed()) {
                    final MessageDialog dialog = (MessageDialog) this.target;
                    final String firstText = be1.u(-3856516096075144532L);
                    final String secondText = be1.u(-3856516194859392340L);
                    dialog.show(launchReceiver.box, firstText, secondText);
                    MessageDialog.button.setText(be1.u(-3856516474032266580L));
                    MessageDialog.button.setOnClickListener(new ClickListener(7, this));
                }
                return;
            }
            case 16: {
                AdsLoader.process((AdsLoader) this.argument, (AdRequest) this.target);
                return;
            }
            case 15: {
                final Object argument = this.argument;
                final Object target = this.target;
                // The labeled blocks split the outcome: a normal await breaks to the success code
                // after "registered", while failures fall into the retry handling inside it.
                registered: {
                    Throwable cause;
                    CallbackHolder holder;
                    unwrapped: {
                        try {
                            FutureHelper.await((Future) target);
                            break registered;
                        } catch (ExecutionException e) {
                            holder = (CallbackHolder) argument;
                            cause = e.getCause();
                            break unwrapped;
                        } catch (RuntimeException e) {
                            cause = e;
                        } catch (Error e) {
                            cause = e;
                        }
                        holder = (CallbackHolder) argument;
                    }
                    ((AppMeasurementService) holder.service).checkThread();
                    final AppMeasurementService service = (AppMeasurementService) holder.service;
                    // On failure the registering flag is cleared first, so a later registration
                    // attempt is not blocked by this one.
                    service.registering = false;
                    // With trigger retry disabled, the failure is final: pending triggers are
                    // reset and the error is logged without rescheduling.
                    if (!service.flags().isEnabled(null, MeasurementFlags.triggerRetry)) {
                        ((AppMeasurementService) holder.service).resetTriggers();
                        ((AppMeasurementService) holder.service).logger().error.log(cause, "registerTriggerAsync failed with throwable");
                        return;
                    }
                    ((AppMeasurementService) holder.service).pendingTriggers().add((TriggerUri) holder.target);
                    final AppMeasurementService retrying = (AppMeasurementService) holder.service;
                    // Backoff doubles from 1 second: failures schedule retries after 1, 2, 4, 8,
                    // 16, 32 and 64 seconds. After the 64-second retry the delay is 128, so the
                    // next failure resets it to 1 and schedules nothing; the trigger stays
                    // pending.
                    if (retrying.retryDelay > 64) {
                        retrying.retryDelay = 1;
                        final ServiceLogger logger = retrying.logger();
                        final LogValue appId = ServiceLogger.data(((AppMeasurementService) holder.service).appSettings().getAppId());
                        final LogValue error = ServiceLogger.data(cause.toString());
                        logger.warning.log(appId, error, "registerTriggerAsync failed. May try later. App ID, throwable");
                        return;
                    }
                    final ServiceLogger logger = retrying.logger();
                    final LogValue appId = ServiceLogger.data(((AppMeasurementService) holder.service).appSettings().getAppId());
                    final LogValue delay = ServiceLogger.data(String.valueOf(((AppMeasurementService) holder.service).retryDelay));
                    final LogValue error = ServiceLogger.data(cause.toString());
                    logger.warning.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error);
                    final AppMeasurementService scheduling = (AppMeasurementService) holder.service;
                    final int delaySeconds = scheduling.retryDelay;
                    // The retry task is created lazily once and reused for every later schedule.
                    if (scheduling.retryTask == null) {
                        scheduling.retryTask = new RetryTask(scheduling, (MeasurementService) scheduling.context, 0);
                    }
                    // retryDelay is in seconds; schedule takes milliseconds, so 8 becomes 8000.
                    scheduling.retryTask.schedule(delaySeconds * 1000);
                    ((AppMeasurementService) holder.service).retryDelay <<= 1;
                    return;
                }
                final CallbackHolder holder = (CallbackHolder) argument;
                ((AppMeasurementService) holder.service).checkThread();
                if (((AppMeasurementService) holder.service).flags().isEnabled(null, MeasurementFlags.triggerRetry)) {
                    // The SparseArray is read from the consent store, updated and written back;
                    // put replaces any earlier URI stored under the same key.
                    final SparseArray triggerUris = ((AppMeasurementService) holder.service).consentStore().triggerUris();
                    final TriggerUri trigger = (TriggerUri) holder.target;
                    triggerUris.put(trigger.key, trigger.value);
                    ((AppMeasurementService) holder.service).consentStore().setTriggerUris(triggerUris);
                    final AppMeasurementService service = (AppMeasurementService) holder.service;
                    service.registering = false;
                    // A success resets the backoff to 1 second for the next failure sequence.
                    service.retryDelay = 1;
                    final ServiceLogger logger = service.logger();
                    final String uri = ((TriggerUri) holder.target).uri;
                    logger.verbose.log(uri, "Successfully registered trigger URI");
                    ((AppMeasurementService) holder.service).resetTriggers();
                } else {
                    // With trigger retry disabled, the consent store is left untouched and only
                    // the flags and pending triggers are reset.
                    final AppMeasurementService service = (AppMeasurementService) holder.service;
                    service.registering = false;
                    service.resetTriggers();
                    final ServiceLogger logger = ((AppMeasurementService) holder.service).logger();
                    final String uri = ((TriggerUri) holder.target).uri;
                    logger.verbose.log(uri, "registerTriggerAsync ran. uri");
                }
                return;
            }
            case 14: {
                try {
                    ((PendingTaskImpl) this.target).setResult(((Callable) this.argument).call());
                }
                catch (Exception ex) {
                    ((PendingTaskImpl) this.target).setException(ex);
                }
                catch (Throwable t) {
                    ((PendingTaskImpl) this.target).setException(new RuntimeException(t));
                }
                return;
            }
            case 13: {
                final Object argument = this.argument;
                PendingTaskImpl then;
                TaskCompletionHolder taskCompletionHolder;
                Exception ex;
                try {
                    // The continuation receives the finished task's result and must return a new
                    // task; its outcome becomes the holder's outcome.
                    then = ((ResultContinuation) ((TaskCompletionHolder) argument).continuation).then(((PendingTask) this.target).getResult());
                }
                catch (TaskException taskException) {
                    ex = taskException;
                    // Only a cause that is itself an Exception is unwrapped; a TaskException with
                    // a null or Error cause is reported as is.
                    final boolean hasCause = ex.getCause() instanceof Exception;
                    taskCompletionHolder = (TaskCompletionHolder) argument;
                    if (hasCause) {
                        ex = (Exception) ex.getCause();
                    }
                    taskCompletionHolder.setException(ex);
                    return;
                }
                catch (CancellationException cancellation) {
                    ((TaskCompletionHolder) argument).cancel();
                    return;
                }
                catch (Exception other) {
                    ex = other;
                    taskCompletionHolder = (TaskCompletionHolder) argument;
                    taskCompletionHolder.setException(ex);
                    return;
                }
                taskCompletionHolder = (TaskCompletionHolder) argument;
                if (then != null) {
                    final Executor executor = TaskRunners.executor;
                    // The holder is attached to the returned task as failure listener, success
                    // listener and queued completion entry, all on TaskRunners.executor, and the
                    // task's listeners are then flushed.
                    then.addOnFailureListener(executor, taskCompletionHolder);
                    then.addOnSuccessListener(executor, taskCompletionHolder);
                    final TaskCompletionHolder entry = new TaskCompletionHolder(executor, (TaskCallback) taskCompletionHolder);
                    then.queue.enqueue(entry);
                    then.flushListeners();
                    return;
                }
                // A continuation that returns null is reported as a NullPointerException instead
                // of leaving the holder unresolved.
                ex = new NullPointerException("Continuation returned null");
                taskCompletionHolder.setException(ex);
                return;
            }
            case 12: {
                deliverResult();
                return;
            }
            case 11: {
                deliverFailure();
                return;
            }
            case 10: {
                // Same lock as deliverFailure and deliverResult, but the listener receives the
                // whole task, whatever its outcome.
                synchronized (((TaskCompletionHolder) this.argument).continuation) {
                    final CompletionListener listener = (CompletionListener) ((TaskCompletionHolder) this.argument).listener;
                    if (listener != null) {
                        listener.onComplete((PendingTask) this.target);
                    }
                    return;
                }
            }
            case 9: {
                final Object argument = this.argument;
                PendingTask then;
                continued: {
                    Exception ex;
                    ContinuationHolder continuationHolder;
                    PendingTaskImpl resultTask;
                    try {
                        // This continuation receives the task itself rather than its result, so it
                        // runs for failed tasks too. It has no separate CancellationException
                        // handler, so a cancellation thrown here becomes an exception on
                        // resultTask.
                        then = (PendingTask) ((ContinuationHolder) argument).continuation.then((PendingTask) this.target);
                        break continued;
                    }
                    catch (TaskException taskException) {
                        ex = taskException;
                        final boolean hasCause = ex.getCause() instanceof Exception;
                        continuationHolder = (ContinuationHolder) argument;
                        if (hasCause) {
                            resultTask = continuationHolder.resultTask;
                            ex = (Exception) ex.getCause();
                            resultTask.setException(ex);
                            return;
                        }
                    }
                    catch (Exception other) {
                        ex = other;
                        continuationHolder = (ContinuationHolder) argument;
                    }
                    // Reached for any Exception and for a TaskException whose cause is not an
                    // Exception; both fail resultTask with the exception as caught.
                    resultTask = continuationHolder.resultTask;
                    resultTask.setException(ex);
                    return;
                }
                final ContinuationHolder continuationHolder = (ContinuationHolder) argument;
                if (then == null) {
                    continuationHolder.setException(new NullPointerException("Continuation returned null"));
                } else {
                    final Executor executor = TaskRunners.executor;
                    then.addOnFailureListener(executor, continuationHolder);
                    then.addOnSuccessListener(executor, continuationHolder);
                    // The returned task must be a PendingTaskImpl, since its queue field is
                    // reached through this cast.
                    final PendingTaskImpl queued = (PendingTaskImpl) then;
                    final TaskCompletionHolder entry = new TaskCompletionHolder(executor, (TaskCallback) continuationHolder);
                    queued.queue.enqueue(entry);
                    queued.flushListeners();
                }
                return;
            }
            case 8: {
                // A cancelled source task cancels the result task without calling the
                // continuation.
                if (((PendingTaskImpl) this.target).cancelled) {
                    ((ContinuationHolder) this.argument).resultTask.cancel();
                } else {
                    Object result;
                    computed: {
                        Exception ex;
                        PendingTaskImpl resultTask;
                        try {
                            result = ((ContinuationHolder) this.argument).continuation.then((PendingTask) this.target);
                            break computed;
                        }
                        catch (TaskException taskException) {
                            ex = taskException;
                            if (ex.getCause() instanceof Exception) {
                                resultTask = ((ContinuationHolder) this.argument).resultTask;
                                ex = (Exception) ex.getCause();
                                resultTask.setException(ex);
                                return;
                            }
                        }
                        catch (Exception other) {
                            ex = other;
                        }
                        resultTask = ((ContinuationHolder) this.argument).resultTask;
                        resultTask.setException(ex);
                        return;
                    }
                    ((ContinuationHolder) this.argument).resultTask.setResult(result);
                }
                return;
            }
            case 7: {
                final EventProcessor eventProcessor = (EventProcessor) this.argument;
                // This start-up must run on the task executor's thread; the components below are
                // created in a fixed order, and each is stored on the processor after its create()
                // call.
                eventProcessor.taskExecutor().checkThread();
                eventProcessor.scheduler = new UploadScheduler(eventProcessor);
                final UploadComponent uploadComponent = new UploadComponent(eventProcessor);
                uploadComponent.create();
                eventProcessor.uploadComponent = uploadComponent;
                final UploadResultHandler resultHandler = eventProcessor.resultHandler();
                final ResultSink resultSink = eventProcessor.resultSink;
                ErrorLogger.report(resultSink);
                resultHandler.resultSink = resultSink;
                final ConfigFetcher configFetcher = new ConfigFetcher(eventProcessor);
                configFetcher.create();
                eventProcessor.configFetcher = configFetcher;
                final EventLogger eventLogger = new EventLogger(eventProcessor);
                eventLogger.create();
                eventProcessor.eventLogger = eventLogger;
                final FlagsStore flagsStore = new FlagsStore(eventProcessor);
                flagsStore.create();
                eventProcessor.flagsStore = flagsStore;
                final TriggerHandler triggerHandler = new TriggerHandler(eventProcessor);
                triggerHandler.create();
                eventProcessor.triggerHandler = triggerHandler;
                eventProcessor.serviceUploader = new ServiceUploader(eventProcessor);
                // A count mismatch is only logged; ready is still set to true and start-up
                // continues.
                if (eventProcessor.expectedComponents != eventProcessor.initializedComponents) {
                    final ServiceLogger logger = eventProcessor.logger();
                    final Integer expected = eventProcessor.expectedComponents;
                    final Integer initialized = eventProcessor.initializedComponents;
                    logger.error.log(expected, initialized, "Not all upload components initialized");
                }
                eventProcessor.ready = true;
                eventProcessor.taskExecutor().checkThread();
                final UploadComponent uploadComponent2 = eventProcessor.uploadComponent;
                EventProcessor.requireNonNull(uploadComponent2);
                uploadComponent2.startUploads();
                final UploadComponent uploadComponent3 = eventProcessor.uploadComponent;
                EventProcessor.requireNonNull(uploadComponent3);
                uploadComponent3.checkThread();
                uploadComponent3.prepare();
                if (uploadComponent3.isEnabled()) {
                    final FlagDefinition maxAge = MeasurementFlags.triggerUriMaxAge;
                    // A maximum age of 0 turns the purge off.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        final SQLiteDatabase database = uploadComponent3.getDatabase();
                        // Deletes rows whose timestamp differs from now by more than the maximum
                        // age in either direction, so timestamps far in the future are purged too.
                        // For example, with a max age of 86400000 ms, a row stamped two days ago
                        // is deleted.
                        final int delete = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[] { String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null)) });
                        if (delete > 0) {
                            final ServiceLogger logger = uploadComponent3.logger();
                            final Integer rowsDeleted = delete;
                            logger.info.log(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                if (eventProcessor.configFetcher.lastFetchTime.a() == 0L) {
                    final in1 lastFetchTime = eventProcessor.configFetcher.lastFetchTime;
                    lastFetchTime.c(System.currentTimeMillis());
                }
                // Scheduling happens last, after every component above has been created and stale
                // rows have been purged.
                eventProcessor.scheduleUploads();
                return;
            }
            case 6: {
                ((EventProcessor) this.target).ensureStarted();
                final EventProcessor eventProcessor = (EventProcessor) this.target;
                final Runnable runnable = (Runnable) this.argument;
                eventProcessor.taskExecutor().checkThread();
                // The pending list is created lazily on first use.
                if (eventProcessor.pendingTasks == null) {
                    eventProcessor.pendingTasks = new ArrayList<>();
                }
                eventProcessor.pendingTasks.add(runnable);
                ((EventProcessor) this.target).drainPending();
                return;
            }
            case 5: {
                final ServiceConnector connector = ((ServiceConnectionHolder) this.argument).connector;
                final ComponentName componentName = (ComponentName) this.target;
                connector.checkThread();
                // Acts only while a service reference is held, so repeated disconnect notices
                // after the first change nothing.
                if (connector.service != null) {
                    connector.service = null;
                    connector.logger().info.log(componentName, "Disconnected from device MeasurementService");
                    connector.checkThread();
                    connector.disconnect();
                }
                return;
            }
            case 4: {
                final Object argument = this.argument;
                final ServiceConnector serviceConnector = (ServiceConnector) argument;
                final RemoteMeasurementService service = serviceConnector.service;
                // Without a connected service the screen update is logged as failed and dropped.
                if (service == null) {
                    serviceConnector.logger().error.log("Failed to send current screen to service");
                }
                else {
                    try {
                        final Object target = this.target;
                        String screenName;
                        String screenClass;
                        String packageName;
                        // A null screen event sends screenId 0 with null name and class, leaving
                        // only the package name.
                        if (target == null) {
                            packageName = ((ServiceConnector) argument).context().getPackageName();
                            screenName = null;
                            screenClass = null;
                        }
                        else {
                            screenId = ((ScreenEvent) target).screenId;
                            screenName = ((ScreenEvent) target).screenName;
                            screenClass = ((ScreenEvent) target).screenClass;
                            packageName = ((ServiceConnector) argument).context().getPackageName();
                        }
                        service.setCurrentScreen(screenId, screenName, screenClass, packageName);
                        ((ServiceConnector) argument).onScreenSent();
                    }
                    catch (RemoteException ex) {
                        serviceConnector.logger().error.log(ex, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 3: {
                ((AppMeasurementService) this.target).setMeasurementEnabled((Boolean) this.argument, true);
                return;
            }
            case 2: {
                final ConsentStore consentStore = ((AppMeasurementService) this.target).consentStore();
                final ConsentSettings consentSettings = (ConsentSettings) this.argument;
                consentStore.checkThread();
                final ConsentSettings currentConsent = consentStore.currentConsent();
                // The new DMA consent is stored only if its source may override the current one;
                // otherwise applied becomes 0 and the value is ignored.
                if (ConsentComparator.canOverride(consentSettings.source, currentConsent.source)) {
                    final SharedPreferences.Editor edit = consentStore.prefs().edit();
                    edit.putString("dma_consent_settings", consentSettings.value);
                    edit.apply();
                } else {
                    applied = 0;
                }
                if (applied != 0) {
                    ((AppMeasurementService) this.target).logger().info.log(consentSettings, "Setting DMA consent(FE)");
                    // A suspended connector gets a ConsentSyncTask posted after the thread and
                    // readiness checks; otherwise the connector is marked not suspended.
                    if (((AppMeasurementService) this.target).serviceConnector().isSuspended()) {
                        final ServiceConnector serviceConnector = ((AppMeasurementService) this.target).serviceConnector();
                        serviceConnector.checkThread();
                        serviceConnector.checkReady();
                        serviceConnector.post(new ConsentSyncTask(serviceConnector, 0));
                    }
                    else {
                        ((AppMeasurementService) this.target).serviceConnector().setSuspended(false);
                    }
                }
                else {
                    final ServiceLogger logger = ((AppMeasurementService) this.target).logger();
                    final Integer source = consentSettings.source;
                    // Logs the rejected source so a lower-precedence update is visible rather than
                    // silently lost.
                    logger.notice.log(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 1: {
                final SessionManager session = ((AppMeasurementService) this.target).sessionManager();
                Long sessionId;
                // The session id stays null unless storage consent is granted, the consent store
                // is not expired at the current time, and sessionIdStore yields a nonzero value.
                if (!session.consentStore().storageConsent().isGranted()) {
                    session.logger().warningUnmonitored.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                }
                else {
                    final ConsentStore consentStore = session.consentStore();
                    if (!consentStore.isExpired(System.currentTimeMillis()) && session.consentStore().sessionIdStore.a() != 0L) {
                        sessionId = session.consentStore().sessionIdStore.a();
                    }
                    else {
                        sessionId = null;
                    }
                }
                final Object argument = this.argument;
                if (sessionId != null) {
                    // A known id goes through the event sender, which must be initialized first.
                    final EventSender eventSender = ((MeasurementService) ((AppMeasurementService) this.target).context).eventSender;
                    MeasurementService.requireInitialized(eventSender);
                    eventSender.sendSessionId((v0_2) argument, sessionId);
                }
                else {
                    try {
                        ((v0_2) argument).c0(null);
                    }
                    catch (RemoteException ex) {
                        // A RemoteException on the null path is logged through the service logger,
                        // which must be started before use.
                        final ServiceLogger logger = ((MeasurementService) ((AppMeasurementService) this.target).context).serviceLogger;
                        MeasurementService.requireStarted(logger);
                        logger.error.log(ex, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 0: {
                final BaseComponent component = (AppMeasurementService) this.target;
                final String newAppId = (String) this.argument;
                final AppSettings appSettings = component.appSettings();
                final String appId = appSettings.appId;
                // Settings are saved only when a previous id existed and differs. For example,
                // null to "x" updates memory without saving, "a" to "a" saves nothing, and "a" to
                // "b" saves.
                final int changed = appId != null && !appId.equals(newAppId) ? 1 : 0;
                appSettings.appId = newAppId;
                if (changed != 0) {
                    component.appSettings().save();
                }
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.taskId) {
            case 15: {
                // For case 15 the description appends the callback holder as a node at the
                // builder's tail, so the output shows that holder; other ids fall back to
                // Object.toString().
                final DescriptionBuilder builder = new DescriptionBuilder(DeferredTask.class.getSimpleName(), 0);
                final CallbackHolder holder = (CallbackHolder) this.argument;
                final ToStringNode node = new ToStringNode((h4_2) null);
                ((ToStringNode) builder.tail).next = node;
                builder.tail = node;
                node.value = holder;
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Same fields as the first constructor, taken in the order argument, target, taskId.
     */
    public DeferredTask(final Object argument, final Object target, final int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes taskId 6, the branch that queues the runnable on the processor and drains its pending
     * list.
     */
    public DeferredTask(final EventProcessor eventProcessor, final Runnable runnable) {
        this.taskId = 6;
        this.target = eventProcessor;
        this.argument = runnable;
    }
}
