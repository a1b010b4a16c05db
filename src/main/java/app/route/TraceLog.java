package app.route;

import java.util.logging.Logger;

/**
 * Handles logging of messages in a traceable mode
 * 
 */
public class TraceLog {
    /**
     * The shared logger; null when no trace logger is set.
     */
    public static Logger logger ;

    
    /**
     * Release the Logger Object by setting null value
     */
    public static void clearLogger(){
        logger = null;
    }
    
    /**
     * Sets the <b>Logger</b> object of the given name
     * @param traceLogFile
     */
    public static void setLogger(String traceLogFile) {
       // Logger.getLogger returns the shared logger registered under this name, so two calls with
       // the same name share one logger, its handlers and its level.
       logger = Logger.getLogger(traceLogFile);
    }
    /**
     * Outputs only <b>severe</b> level
     * @param message
     */
    public static void logSevere(String message) {
        if(logger!= null){
            logger.severe(message);
        }
    }
    /**
     * Outputs only if possible <b>fine</b> level
     *  
     * @param message
     */
    public static void logFine(String message){
        // Whether the fine, finer and finest levels appear depends on the level and handlers set
        // on the named logger. The default configuration prints only info and above.
        if(logger!= null){
            logger.fine(message);
        }
    }
    
    /**
     * Outputs only if possible <b>finer</b> level
     * 
     * @param message
     */
    public static void logFiner(String message){
        if(logger!= null){
            logger.finer(message);
        }
    }

    /**
     *Outputs only if possible <b>finest</b> level
     *
     * @param message
     */
    public static void logFinest(String message){
        if(logger!= null){
            logger.finest(message);
        }
    }
    /**
     * Outputs only <b>Info</b> level
     * 
     * @param message
     */
    public static void logInfo(String message){
        if(logger!= null){
            logger.info(message);
        }
    }
    /**
     * Outputs only <b>Warning</b> level
     * 
     * @param message
     */
    public static void logWarning(String message){
        if(logger!= null){
            logger.warning(message);
        }
    }
    
}
