/*
 * Parses the fixed-width payment response frame from the pin pad into public string fields and
 * keeps the raw frame. After construction with a LANConfig, the caller must run Descomponer before
 * reading fields or calling ObtenerTrama. Offsets up to 423 are fixed. After that, Config.SHA()
 * sets the width of the encrypted card number, and that width also decides where the 27-character
 * closing filler starts.
 */
package DF;

public class RespuestaProcesoPago
{
    LANConfig Config;
    public String TipoMensaje;
    public String CodigoRespuesta;
    public String RedAdquirente;
    public String CodigoRespuestaAut;
    public String MensajeRespuestaAut;
    public String Referencia;
    public String Lote;
    public String Hora;
    public String Fecha;
    public String Autorizacion;
    public String TID;
    public String MID;
    public String Interes;
    public String Publicidad;
    public String CodigoAdquirente;
    public String NombreAdquirente;
    public String Filler1;
    public String ModoLectura;
    public String TarjetaHabiente;
    public String MontoFijo;
    public String AplicacionEMV;
    public String AID;
    public String Criptograma;
    public String PIN;
    public String ARQC;
    public String TVR;
    public String TSI;
    public String NumeroTajeta;
    public String FechaVencimiento;
    public String NumerTarjetaEncriptado;
    public String FillerFinal;

    private String TramaPinPad;

    public RespuestaProcesoPago(LANConfig cfg)
    {
        Config=cfg;
    }

    public void Descomponer(String Trama)
    {
        // Assigning the raw frame first means a frame that is too short still replaces it, even
        // though the slicing below throws part-way through.
        TramaPinPad=Trama;
        int tam=0;
        int pos=0;
        TipoMensaje=Trama.substring(0,2);
        CodigoRespuesta=Trama.substring(2,4);
        RedAdquirente=Trama.substring(4,6);
        CodigoRespuestaAut=Trama.substring(6,8);
        MensajeRespuestaAut=Trama.substring(8,28);
        Referencia=Trama.substring(28,34);
        Lote=Trama.substring(34,40);
        Hora=Trama.substring(40,46);
        Fecha=Trama.substring(46,54);
        Autorizacion=Trama.substring(54,60);
        TID=Trama.substring(60,68);
        MID=Trama.substring(68,83);
        Interes=Trama.substring(83,95);
        Publicidad=Trama.substring(95,175);
        CodigoAdquirente=Trama.substring(175,178);
        NombreAdquirente=Trama.substring(178,208);
        Filler1=Trama.substring(208,233);
        ModoLectura=Trama.substring(233, 235);
        TarjetaHabiente=Trama.substring(235, 275);
        MontoFijo=Trama.substring(275, 287);
        AplicacionEMV=Trama.substring(287, 307);
        AID=Trama.substring(307, 327);
        Criptograma=Trama.substring(327, 349);
        PIN=Trama.substring(349, 364);
        ARQC=Trama.substring(364, 380);
        TVR=Trama.substring(380, 390);
        TSI=Trama.substring(390, 394);
        NumeroTajeta=Trama.substring(394, 419);
        FechaVencimiento=Trama.substring(419, 423);

        // length of the encrypted card number depends on the configured SHA mode
        switch(Config.SHA())
        {
            // Modes 0 and 1 both give 40 characters and mode 2 gives 64. Any other value leaves
            // tam at 0, so the encrypted field is empty.
            case 0: tam=40; break;
            case 1: tam=40; break;
            case 2: tam=64; break;
        }

        // For example, in mode 2 this slice covers 423 to 487, and the filler covers 487 to 514. A
        // frame needs 490 characters in modes 0 and 1, or 514 in mode 2.
        NumerTarjetaEncriptado=Trama.substring(423, 423+tam);
        pos=423+tam;
        FillerFinal=Trama.substring(pos, pos+27);
    }

    /**
     * Returns null before the first Descomponer call.
     */
    public String ObtenerTrama()
    {
        return TramaPinPad;
    }
}
