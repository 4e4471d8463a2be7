/*
 * Checks that an error code's text joins its number and message in one fixed format.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ErrorCodeTest {

    @Test
    public void textGivesTheCodeAndTheMessage() {
        assertEquals("Error Code 10 : Unknown Error. ", ErrorCode.ERROR_UNKNOWN.toString());
    }
}
