package app.ads;

/** Thrown when the app set ID's last-used time cannot be stored. */
public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
