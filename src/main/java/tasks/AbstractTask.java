/*
 * Abstract subclass of BaseTask that declares no members of its own.
 */
package tasks;

import v4.BaseTask;

public abstract class AbstractTask extends BaseTask {
}
