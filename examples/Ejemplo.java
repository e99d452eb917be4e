import DF.LANConfig;
import DF.RespuestaProcesoPago;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

/**
 * Reads one payment response frame from standard input and prints the fields it is cut into.
 * Run after mvn -B test: java -cp target/classes examples/Ejemplo.java <SHA mode> < frame
 */
public class Ejemplo
{
    public static void main(String[] args) throws Exception
    {
        LANConfig cfg=new LANConfig(Integer.parseInt(args[0]));
        String Trama=new BufferedReader(new InputStreamReader(System.in)).readLine();

        RespuestaProcesoPago Respuesta=new RespuestaProcesoPago(cfg);
        Respuesta.Descomponer(Trama);

        for(Field Campo : RespuestaProcesoPago.class.getFields())
        {
            System.out.println(Campo.getName()+": ["+Campo.get(Respuesta)+"]");
        }
    }
}
