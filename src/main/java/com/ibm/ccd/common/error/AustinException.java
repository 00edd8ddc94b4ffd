package com.ibm.ccd.common.error;

/**
 * A failure of the product's own work, such as a database operation, that a page reports to the
 * user.
 */
public class AustinException extends Exception
{
    public AustinException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
