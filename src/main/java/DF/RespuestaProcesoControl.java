/*
 * Cuts a control response frame into message type, response code, a two-character filler and a
 * 20-character message, and stores the raw frame for ObtenerTrama.
 */
package DF;

public class RespuestaProcesoControl
{
    LANConfig Config;

    public String TipoMensaje;
    public String CodigoRespuesta;
    public String MensajeRespuesta;
    public String Filler;

    private String TramaPinPad;

    public RespuestaProcesoControl(LANConfig cfg)
    {
        Config=cfg;
    }

    public void Descomponer(String Trama)
    {
        TramaPinPad=Trama;

        TipoMensaje=Trama.substring(0,2);
        CodigoRespuesta=Trama.substring(2,4);
        Filler=Trama.substring(4,6);
        // The message occupies offsets 6 to 26, so a shorter frame makes this call throw.
        MensajeRespuesta=Trama.substring(6,26);
    }

    public String ObtenerTrama()
    {
        return TramaPinPad;
    }
}
