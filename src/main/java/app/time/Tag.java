package app.time;

/**
 * Marker interface for tag types.
 */
public interface Tag
{
}
