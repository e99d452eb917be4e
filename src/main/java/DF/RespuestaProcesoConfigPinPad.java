/*
 * Cuts the pin pad configuration response into message type, response code and a 20-character
 * message, and keeps the raw frame for ObtenerTrama.
 */
package DF;

public class RespuestaProcesoConfigPinPad
{
    LANConfig Config;

    public String TipoMensaje;
    public String CodigoRespuesta;
    public String MensajeRespuesta;
    public String Filler;

    private String TramaPinPad;

    public RespuestaProcesoConfigPinPad(LANConfig cfg)
    {
        Config=cfg;
    }

    public void Descomponer(String Trama)
    {
        TramaPinPad=Trama;

        TipoMensaje=Trama.substring(0,2);
        CodigoRespuesta=Trama.substring(2,4);
        // The message starts right after the code, so the frame needs at least 24 characters.
        MensajeRespuesta=Trama.substring(4,24);
    }

    public String ObtenerTrama()
    {
        return TramaPinPad;
    }
}
