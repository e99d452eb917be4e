/*
 * Tests that each response class cuts a frame into public fields and gives back the same frame
 * from ObtenerTrama. Payment frames are built from fixed widths, with each field filled by one
 * letter, then read back by reflection. Update, PIN pad configuration and control frames are
 * checked field by field. Further tests pin the encrypted card number length to the SHA mode and
 * check what a short frame leaves behind.
 */
package DF;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class RespuestasTest
{
    // Fields of a payment frame in order, and the widths of those before the encrypted card number.
    static final String[] CAMPOS={"TipoMensaje","CodigoRespuesta","RedAdquirente","CodigoRespuestaAut",
        "MensajeRespuestaAut","Referencia","Lote","Hora","Fecha","Autorizacion","TID","MID","Interes",
        "Publicidad","CodigoAdquirente","NombreAdquirente","Filler1","ModoLectura","TarjetaHabiente",
        "MontoFijo","AplicacionEMV","AID","Criptograma","PIN","ARQC","TVR","TSI","NumeroTajeta",
        "FechaVencimiento","NumerTarjetaEncriptado","FillerFinal"};
    /**
     * These 29 widths sum to 423, so the encrypted card number starts at offset 423. With a
     * 40-character number and the 27-character filler, the whole frame is 490 characters.
     */
    static final int[] ANCHOS={2,2,2,2,20,6,6,6,8,6,8,15,12,80,3,30,25,2,40,12,20,20,22,15,16,10,4,25,4};

    // Value of field i: its width in one letter, a different letter for each field.
    static String Valor(int i, int ancho)
    {
        // The letter wraps with i%26, so field 26 reuses 'A'; neighbouring fields still differ, so
        // a cut shifted by one character fails the comparison.
        return String.valueOf((char)('A'+i%26)).repeat(ancho);
    }

    // Width of field i when the encrypted card number is tam characters long; the final filler is 27.
    static int Ancho(int i, int tam)
    {
        // For tam 40, Ancho(28,40) is 4, Ancho(29,40) is 40 for the encrypted number and
        // Ancho(30,40) is 27 for the final filler.
        return i<ANCHOS.length ? ANCHOS[i] : i==ANCHOS.length ? tam : 27;
    }

    static String TramaPago(int tam)
    {
        StringBuilder Trama=new StringBuilder();
        for(int i=0; i<CAMPOS.length; i++)
        {
            Trama.append(Valor(i, Ancho(i, tam)));
        }
        return Trama.toString();
    }

    static void VerificarCampos(Object Respuesta, int tam) throws Exception
    {
        for(int i=0; i<CAMPOS.length; i++)
        {
            // getField only finds public fields, so every name in CAMPOS must be a public field of
            // the response class; the field name is the failure message.
            assertEquals(Valor(i, Ancho(i, tam)), Respuesta.getClass().getField(CAMPOS[i]).get(Respuesta), CAMPOS[i]);
        }
    }

    @Test
    void PagoCortaTodosLosCampos() throws Exception
    {
        String Trama=TramaPago(40);
        RespuestaProcesoPago Respuesta=new RespuestaProcesoPago(new LANConfig(0));
        Respuesta.Descomponer(Trama);
        VerificarCampos(Respuesta, 40);
        assertEquals(Trama, Respuesta.ObtenerTrama());
    }

    @Test
    void MaxidolarPagoCortaTodosLosCampos() throws Exception
    {
        String Trama=TramaPago(40);
        // SHA mode 1 also expects a 40-character encrypted number, like mode 0 in the test above.
        RespuestaMaxidolarPago Respuesta=new RespuestaMaxidolarPago(new LANConfig(1));
        Respuesta.Descomponer(Trama);
        VerificarCampos(Respuesta, 40);
        assertEquals(Trama, Respuesta.ObtenerTrama());
    }

    @Test
    void ActualizacionCortaSusCampos()
    {
        // The message is padded to 20 characters, the width of its field, after two characters
        // each for type, code and filler.
        String Mensaje=String.format("%-20s", "ACTUALIZACION OK");
        String Trama="0100FF"+Mensaje;
        RespuestaProcesoActualizacion Respuesta=new RespuestaProcesoActualizacion(new LANConfig(0));
        Respuesta.Descomponer(Trama);
        assertEquals("01", Respuesta.TipoMensaje);
        assertEquals("00", Respuesta.CodigoRespuesta);
        assertEquals("FF", Respuesta.Filler);
        assertEquals(Mensaje, Respuesta.MensajeRespuesta);
        assertEquals(Trama, Respuesta.ObtenerTrama());
    }

    @Test
    void ConfigPinPadCortaSusCampos()
    {
        String Mensaje=String.format("%-20s", "CONFIGURACION OK");
        // This frame has no filler, so the message starts at offset 4.
        String Trama="0200"+Mensaje;
        RespuestaProcesoConfigPinPad Respuesta=new RespuestaProcesoConfigPinPad(new LANConfig(0));
        Respuesta.Descomponer(Trama);
        assertEquals("02", Respuesta.TipoMensaje);
        assertEquals("00", Respuesta.CodigoRespuesta);
        assertEquals(Mensaje, Respuesta.MensajeRespuesta);
        assertEquals(Trama, Respuesta.ObtenerTrama());
    }

    @Test
    void ControlCortaSusCampos()
    {
        String Mensaje=String.format("%-20s", "CONTROL RECHAZADO");
        String Trama="0305FF"+Mensaje;
        RespuestaProcesoControl Respuesta=new RespuestaProcesoControl(new LANConfig(0));
        Respuesta.Descomponer(Trama);
        assertEquals("03", Respuesta.TipoMensaje);
        assertEquals("05", Respuesta.CodigoRespuesta);
        assertEquals("FF", Respuesta.Filler);
        assertEquals(Mensaje, Respuesta.MensajeRespuesta);
        assertEquals(Trama, Respuesta.ObtenerTrama());
    }

    // Rules of the SHA mode and of short frames in the payment responses.

    @Test
    void ModoSHA2DaNumeroDe64() throws Exception
    {
        RespuestaProcesoPago Respuesta=new RespuestaProcesoPago(new LANConfig(2));
        Respuesta.Descomponer(TramaPago(64));
        VerificarCampos(Respuesta, 64);
    }

    @Test
    void ModoSHADesconocidoDaNumeroVacioYFillerDesde423() throws Exception
    {
        // An unknown mode (7) is expected to give an empty encrypted number, so the frame is built
        // with width 0.
        RespuestaMaxidolarPago Respuesta=new RespuestaMaxidolarPago(new LANConfig(7));
        Respuesta.Descomponer(TramaPago(0));
        VerificarCampos(Respuesta, 0);
    }

    @Test
    void TramaCortaLanzaPeroGuardaLaTrama()
    {
        // A width of 39 makes the frame one character short of the 490 that mode 0 needs.
        String Trama=TramaPago(39);
        RespuestaProcesoPago Respuesta=new RespuestaProcesoPago(new LANConfig(0));
        assertThrows(StringIndexOutOfBoundsException.class, () -> Respuesta.Descomponer(Trama));
        // The frame must be kept even though cutting it threw.
        assertEquals(Trama, Respuesta.ObtenerTrama());
    }
}
