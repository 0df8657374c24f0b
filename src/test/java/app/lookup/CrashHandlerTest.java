package app.lookup;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The crash report handler, called as the runtime calls an installed handler
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void anUncaughtExceptionIsHandedOnToThePreviousHandler() {
        List<Object> seen = new ArrayList<>();
        CrashHandler handler = CrashHandler.getInstance();
        handler.context = RuntimeEnvironment.getApplication();
        handler.defaultHandler = (thread, e) -> {
            seen.add(thread);
            seen.add(e);
        };
        Thread thread = new Thread();
        Throwable crash = new IllegalStateException("crash");
        handler.uncaughtException(thread, crash);
        assertEquals(List.of(thread, crash), seen);
    }
}
