/*
 * Owns one session's JDBC connection: getConnection opens it on first use from the db_url setting,
 * and cleanUp rolls back, closes and forgets it, so the next call opens a new one. On the first
 * connection that the whole server makes, loadSchema runs the statements of schema.sql. query and
 * update run prepared statements with positional parameters through prepare; useTransaction turns
 * autocommit off now or for the next connection, until cleanUp clears it.
 */
package com.ibm.ccd.common.context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.Configuration;

/**
 * The session's database connection, opened on first use from db_url and closed by cleanUp. On
 * the first connection of the server, schema.sql creates the tables that are missing.
 */
public class DBContext
{
    /**
     * Static, so it is shared by every DBContext in the server; it is read and written only inside
     * the synchronized loadSchema.
     */
    private static boolean schemaLoaded = false;

    private Connection connection = null;
    /**
     * Remembered apart from the connection so that useTransaction called before any connection
     * exists still applies when one is opened.
     */
    private boolean transaction = false;

    public Connection getConnection() throws AustinException
    {
        try
        {
            if (connection == null)
            {
                connection = DriverManager.getConnection(Configuration.getValue("db_url"));
                // Runs before the connection is handed out, so the first query of the server finds
                // the schema's objects in place.
                loadSchema(connection);
                // Autocommit is the reverse of the transaction flag: on unless useTransaction was
                // called first.
                connection.setAutoCommit(!transaction);
            }
            return connection;
        }
        catch (SQLException e)
        {
            throw new AustinException("Cannot connect to the database", e);
        }
    }

    /**
     * Static and synchronized, so it locks the class and concurrent first connections run the
     * schema once; the flag is set only after every statement succeeds, so after a failure the
     * next connection tries again.
     */
    private static synchronized void loadSchema(Connection connection) throws AustinException
    {
        if (schemaLoaded)
        {
            return;
        }
        try
        {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    DBContext.class.getResourceAsStream("/schema.sql"), "UTF-8"));
            StringBuffer sql = new StringBuffer();
            for (String line = in.readLine(); line != null; line = in.readLine())
            {
                // Only whole lines whose trimmed text starts with "--" are dropped; a comment
                // after SQL on the same line stays in the statement.
                if (!line.trim().startsWith("--"))
                {
                    sql.append(line).append('\n');
                }
            }
            in.close();
            // Every ';' ends a statement, so schema.sql may hold no semicolon other than statement
            // ends.
            String[] statements = sql.toString().split(";");
            Statement st = connection.createStatement();
            for (int i = 0; i < statements.length; i++)
            {
                // Skips empty pieces, such as the whitespace after the last ';'.
                if (statements[i].trim().length() > 0)
                {
                    st.execute(statements[i]);
                }
            }
            st.close();
            schemaLoaded = true;
        }
        catch (IOException e)
        {
            throw new AustinException("Cannot read schema.sql", e);
        }
        catch (SQLException e)
        {
            throw new AustinException("Cannot create the tables", e);
        }
    }

    /** The rows of the query, each an Object[] of its columns. */
    public ArrayList query(String sql, Object[] params) throws AustinException
    {
        try
        {
            // Returns an empty list when no row matches.
            PreparedStatement ps = prepare(sql, params, Statement.NO_GENERATED_KEYS);
            ResultSet rs = ps.executeQuery();
            ArrayList rows = new ArrayList();
            while (rs.next())
            {
                // Each row is an Object[] as wide as the result's column count, filled in column
                // order.
                Object[] row = new Object[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++)
                {
                    // JDBC columns are numbered from 1, array slots from 0.
                    row[i] = rs.getObject(i + 1);
                }
                rows.add(row);
            }
            // Closing the statement also closes its result set.
            ps.close();
            return rows;
        }
        catch (SQLException e)
        {
            throw new AustinException("Query failed: " + sql, e);
        }
    }

    /** Runs the statement; returns the key it generated, or -1 when it generated none. */
    public int update(String sql, Object[] params) throws AustinException
    {
        try
        {
            // Asks for generated keys, so the same method serves INSERT, UPDATE and DELETE.
            PreparedStatement ps = prepare(sql, params, Statement.RETURN_GENERATED_KEYS);
            ps.executeUpdate();
            ResultSet keys = ps.getGeneratedKeys();
            // Only the first column of the first key row is read; a statement that generates no
            // key, such as a DELETE, returns -1.
            int key = keys.next() ? keys.getInt(1) : -1;
            ps.close();
            return key;
        }
        catch (SQLException e)
        {
            throw new AustinException("Update failed: " + sql, e);
        }
    }

    private PreparedStatement prepare(String sql, Object[] params, int keys) throws SQLException, AustinException
    {
        PreparedStatement ps = getConnection().prepareStatement(sql, keys);
        // params must be non-null; a statement without parameters needs an empty array, and the
        // array must hold one value per '?', in order.
        for (int i = 0; i < params.length; i++)
        {
            ps.setObject(i + 1, params[i]);
        }
        return ps;
    }

    /** The following work up to commit or rollback is one transaction. */
    public void useTransaction() throws AustinException
    {
        // Set before the check so that a connection opened later starts with autocommit off as
        // well.
        transaction = true;
        try
        {
            if (connection != null)
            {
                connection.setAutoCommit(false);
            }
        }
        catch (SQLException e)
        {
            throw new AustinException("Cannot start a transaction", e);
        }
    }

    public void commit() throws AustinException
    {
        try
        {
            // Does nothing when no connection was opened or useTransaction was not called; the
            // transaction flag stays on after a commit until cleanUp.
            if (connection != null && transaction)
            {
                connection.commit();
            }
        }
        catch (SQLException e)
        {
            throw new AustinException("Cannot commit", e);
        }
    }

    public void rollback()
    {
        try
        {
            if (connection != null && transaction)
            {
                connection.rollback();
            }
        }
        catch (SQLException e)
        {
            // Failures are printed rather than thrown, so cleanUp goes on to close the connection.
            e.printStackTrace();
        }
    }

    /** Ends the transaction, dropping what was not committed, and closes the connection. */
    public void cleanUp()
    {
        // Rolls back first, so work done since the last commit is dropped before the connection
        // closes.
        rollback();
        // Cleared so that the next connection starts with autocommit on again.
        transaction = false;
        if (connection != null)
        {
            try
            {
                connection.close();
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }
            // Set to null even if close failed, so the next getConnection opens a fresh
            // connection.
            connection = null;
        }
    }
}
