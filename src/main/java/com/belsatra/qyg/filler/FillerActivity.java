/*
 * An Activity that, when created, only inflates one layout. None of its other members calls
 * another, and there are no fields, so nothing is shared and no call order matters. The members
 * come in five repeated shapes. Clock checks compare a first System.currentTimeMillis reading with
 * later readings and print one of three messages. Throwing methods wrap a checked Exception in a
 * RuntimeException and throw it. Date methods return a new Date. Static methods print "Hello".
 * Loop methods run ten empty iterations.
 */
package com.belsatra.qyg.filler;

import android.app.Activity;
import android.os.Bundle;

import com.belsatra.qyg.R;

import java.util.Date;

/**
 * Extends the framework Activity directly, so only its plain lifecycle callbacks apply and no
 * support-library features are used here.
 */
public class FillerActivity extends Activity {

    /**
     * Calls super.onCreate before setContentView, as Activity requires, then inflates the layout
     * resource. Nothing else runs at creation, so this class's lifecycle never invokes any of the
     * methods below.
     */
    @Override protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); setContentView(R.layout.qygcom_belsatra_qyg_ltgcnx23_activity_zmxqae4); }
    /**
     * Always ends by throwing. The checked Exception is caught at once and rethrown as an
     * unchecked RuntimeException with that Exception as its cause. Callers need no throws clause,
     * but every call propagates a RuntimeException whose message is the cause's toString,
     * "java.lang.Exception: Failed".
     */
    void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } } 
    void rethrowAsRuntime() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }  
    /**
     * Each comparison takes a fresh clock reading rather than reusing one. With t1 = 1000, a
     * second reading of 1000 fails the less-than test, and a third reading of 1001 fails the
     * equality test, so "moving forward" prints even though the clock looked still at the first
     * check.
     */
    void checkClockDirection() { long t1 = System.currentTimeMillis(); if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!");  } else { System.out.println("Ok, time still moving forward"); } } 
    void compareClockTicks() { long tick = System.currentTimeMillis(); if (System.currentTimeMillis() < tick) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == tick) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } } 
    /**
     * Each call builds a new Date holding the wall-clock time at that moment. Nothing is cached,
     * so two calls can return different times.
     */
    Date obtainDate() { return new Date(); } 
    void reportTimeOrder() { long t1 = System.currentTimeMillis(); if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } } 
    Date buildDate() { return new Date(); } 
    Date makeDate() { return new Date(); } 
    /**
     * The try block has no path that completes normally, so this method never returns; it only
     * exits through the wrapped RuntimeException.
     */
    void throwWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }  
    Date produceDate() { return new Date(); } 
    Date fetchDate() { return new Date(); } 
    void checkTimeOrdering() { long before = System.currentTimeMillis(); if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");  } else { System.out.println("Ok, time still moving forward"); } } 
    void rethrowWrapped() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } } 
    /**
     * Static, so it needs no Activity instance. The args array is never read, so null, empty and
     * filled arrays all behave the same. Only the line "Hello" goes to standard output, which
     * Android sends to the log.
     */
    public static void sayHello(String[] args) { System.out.println("Hello"); }  
    public static void printGreeting(String[] args) { System.out.println("Hello"); }  
    public static void greetUser(String[] args) { System.out.println("Hello"); }
    public static void announceHello(String[] args) {  System.out.println("Hello"); }
    Date currentDate() { return new Date(); } 
    /**
     * The first branch runs only if the wall clock steps backwards between readings, for example
     * after a time sync adjusts it. currentTimeMillis is wall time and is not guaranteed
     * monotonic.
     */
    void printClockOrder() { long c = System.currentTimeMillis(); if (System.currentTimeMillis() < c) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == c) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } } 
    void throwFailureAsRuntime() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } } 
    void wrapAndThrowFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }  
    void verifyClockOrder() { long now = System.currentTimeMillis(); if (System.currentTimeMillis() < now) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == now) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } } 
    Date createCurrentDate() { return new Date(); } 
    void verifyMonotonicClock() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } } 
    void raiseWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } } 
    void rethrowFailedCall() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }  
    void throwRuntimeFromException() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } } 
    void testClockOrder() { long time = System.currentTimeMillis(); if (System.currentTimeMillis() < time) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == time) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } } 
    void examineTimeFlow() { long t = System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } } 
    void raiseRuntimeFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } } 
    /**
     * Date is mutable, but each call constructs a fresh instance, so a caller that changes the
     * returned object affects only its own copy.
     */
    Date newTimestamp() { return new Date(); } 
    public static void displayHello(String[] args) { System.out.println("Hello"); } 
    Date currentTimestamp() { return new Date(); } 
    Date makeNowDate() { return new Date(); } 
    public static void showGreeting(String[] args) { System.out.println("Hello"); } 
    void assessClockShift() { long ts = System.currentTimeMillis(); if (System.currentTimeMillis() < ts) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == ts) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } } 
    public static void writeHello(String[] args) { System.out.println("Hello"); } 
    Date freshDate() { return new Date(); } 
    public static void echoHello(String[] args) { System.out.println("Hello"); } 
    Date nowDate() { return new Date(); } 
    public static void printHelloMessage(String[] args) { System.out.println("Hello"); } 
    public static void signalHello(String[] args) { System.out.println("Hello"); } 
    void rethrowExceptionWrapped() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } } 
    public static void logHello(String[] args) { System.out.println("Hello"); } 
    void probeTimeDirection() { long last = System.currentTimeMillis(); if (System.currentTimeMillis() < last) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == last) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } } 
    public static void broadcastHello(String[] args) { System.out.println("Hello"); }
    void propagateFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } } 
    public static void presentHello(String[] args) { System.out.println("Hello"); } 
    void forwardFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } } 
    void reviewClockProgress() { long firstTick = System.currentTimeMillis(); if (System.currentTimeMillis() < firstTick) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == firstTick) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } } 
    Date instantDate() { return new Date(); } 
    void throwGenericFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } } 
    void watchClockOrder() { long previous = System.currentTimeMillis(); if (System.currentTimeMillis() < previous) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == previous) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } } 
    void escalateFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } } 
    /**
     * Counts i from 0 to 9 with an empty body. It has no side effect and no result, and it neither
     * sleeps nor yields, so any time it takes is not a defined delay.
     */
    void spinWait() { for (int i = 0; i < 10; i++) { } } 
    void idleSpin() { for (int i = 0; i < 10; i++) { } } 
    void countToTen() { for (int i = 0; i < 10; i++) { } } 
    void iterateTen() { for (int i = 0; i < 10; i++) { } } 
    void loopTenTimes() { for (int i = 0; i < 10; i++) { } } 
    void pauseLoop() { for (int i = 0; i < 10; i++) { } } 
    void idleLoop() { for (int i = 0; i < 10; i++) { } } 
    void idleCount() { for (int i = 0; i < 10; i++) { } } 
    void pollTenTimes() { for (int i = 0; i < 10; i++) { } } 
    void burnCycles() { for (int i = 0; i < 10; i++) { } } 
    void stallLoop() { for (int i = 0; i < 10; i++) { } } 
    void tickLoop() { for (int i = 0; i < 10; i++) { } } 

    /**
     * Returns a new Date stamped with the current time; the extra space before new has no effect.
     */
    Date getCurrentDate() {
        return  new Date();
    }

    /**
     * With startTime = 5000, a second reading of 5001 skips the first branch and a third reading
     * of 5001 skips the second, so the forward message prints. The "stood still" message appears
     * only when the third reading still equals startTime.
     */
    void checkTimeFlow() {
        long startTime =  System.currentTimeMillis();
        // This call is a separate clock read from the one on the equality test below, so the two
        // tests can see different times.
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getTodayDate() {
        return  new Date();
    }

    /**
     * Behaves the same as the one-line throwing methods above; control always leaves through the
     * catch block.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps the original Exception and its stack trace, which
            // appear under "Caused by" when the RuntimeException is logged or printed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Static and needs no instance. The String[] parameter exists only in the signature and is
     * ignored, so any argument, null included, gives the same single "Hello" line.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    Date getNowDate() {
        return  new Date();
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same three-way report as the other clock checks. The branch is chosen by up to two
     * fresh readings compared with the first, tested in order: less-than, then equal, otherwise
     * forward.
     */
    void verifyTimeMovement() {
        long startTime =  System.currentTimeMillis();
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareTimeStamps() {
        long startTime =  System.currentTimeMillis();
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Any caller must expect a RuntimeException on every call, because the wrapped Exception is
     * thrown unconditionally.
     */
    void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getSystemDate() {
        return  new Date();
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    Date getDateNow() {
        return  new Date();
    }

    /**
     * startTime is local to each call, so repeated or concurrent calls do not affect one another's
     * comparison.
     */
    void testTimeProgress() {
        long startTime =  System.currentTimeMillis();
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void emitHello(String[] args) {
        System.out.println("Hello");
    }

    Date readDate() {
        return  new Date();
    }

    Date loadDate() {
        return  new Date();
    }

    void raiseFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate() {
        return  new Date();
    }

    Date newDate() {
        return  new Date();
    }

    /**
     * The catch clause handles exactly the Exception thrown in its own try block and turns it into
     * an unchecked exception, so the method signature declares nothing.
     */
    void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date snapshotDate() {
        return  new Date();
    }

    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    void raiseRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareTimeDirection() {
        long startTime =  System.currentTimeMillis();
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void greetLoudly(String[] args) {
        System.out.println("Hello");
    }

    Date sampleDate() {
        return  new Date();
    }

    Date timestampDate() {
        return  new Date();
    }

    /**
     * Prints one line per call and leaves no state behind; the printed message is the only result.
     */
    void inspectTimeFlow() {
        long startTime =  System.currentTimeMillis();
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getClockDate() {
        return  new Date();
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void greetSoftly(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The counter is local and discarded and the body is empty, so the only observable effect is
     * that the method returns.
     */
    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void countTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void iterateNothing() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void tickIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Runs ten iterations yet changes no state and returns nothing, just like the other empty
     * loops in this class.
     */
    void noOp() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
