// Stand-in for the Play-services Tasks executor type (library internal).
package app.events;

public interface Executor extends java.util.concurrent.Executor {
}
