/*
 * Callback that receives a new future's completer; an exception it throws fails that future.
 */
package unnamed;

/**
 * Binds the completer of a future that FutureAdapters.create makes; answers a tag for the future.
 */
public interface CompleterResolver {
    Object bindCompleter(FutureCompleter completer) throws Exception;
}
