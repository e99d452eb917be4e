/*
 * Cuts a short status response frame into message type, response code, a two-character filler and
 * a 20-character message, and keeps the raw frame for ObtenerTrama.
 */
package DF;

public class RespuestaProcesoActualizacion
{
    LANConfig Config;

    public String TipoMensaje;
    public String CodigoRespuesta;
    public String MensajeRespuesta;
    public String Filler;

    private String TramaPinPad;

    public RespuestaProcesoActualizacion(LANConfig cfg)
    {
        Config=cfg;
    }

    public void Descomponer(String Trama)
    {
        TramaPinPad=Trama;

        TipoMensaje=Trama.substring(0,2);
        CodigoRespuesta=Trama.substring(2,4);
        Filler=Trama.substring(4,6);
        // A frame shorter than 26 characters makes this substring throw, and characters past 26
        // are ignored.
        MensajeRespuesta=Trama.substring(6,26);
    }

    public String ObtenerTrama()
    {
        return TramaPinPad;
    }
}
