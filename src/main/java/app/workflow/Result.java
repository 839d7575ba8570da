package app.workflow;

/**
 * A result of completed work.
 */
public abstract class Result extends WorkResult {
}
